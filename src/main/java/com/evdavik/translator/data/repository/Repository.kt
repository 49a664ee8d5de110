/*
 * Marker interface with no members that both repositories implement as a shared type.
 */
package com.evdavik.translator.data.repository

interface Repository

package com.evdavik.translator;

/**
 * Data binding ID holder; empty, so no bindable properties are defined.
 */
public class BR {
}

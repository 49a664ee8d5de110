/*
 * Marker whose @ComponentTreeDeps annotation lets Hilt's processor gather this app's
 * component-tree dependencies.
 */
package com.evdavik.translator;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
class App_ComponentTreeDeps {
  public App_ComponentTreeDeps() {
  }
}

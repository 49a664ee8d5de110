/*
 * Adapts a view click into a position-aware callback: each instance stores one list position and
 * forwards it, with the clicked view, to the shared Listener.
 */
package com.evdavik.translator.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  public final Listener listener;

  public final int position;

  public OnClickListener(Listener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(android.view.View view) {
    listener.onItemClick(position, view);
  }

  public interface Listener {
    void onItemClick(int position, android.view.View v);
  }
}

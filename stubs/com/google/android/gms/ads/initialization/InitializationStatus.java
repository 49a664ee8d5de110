// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}

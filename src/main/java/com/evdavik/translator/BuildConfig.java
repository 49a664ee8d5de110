package com.evdavik.translator;

public final class BuildConfig {
}

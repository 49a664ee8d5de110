package com.evdavik.translator.data.presistence;

import java.util.concurrent.Callable;

class TranslateDao_Impl$12 implements Callable {
    @Override
    public Object call() {
        throw null;
    }

}

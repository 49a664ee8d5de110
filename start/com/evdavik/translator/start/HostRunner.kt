/*
 * The host's part of starting the app under Robolectric: Android installs the content providers of
 * the manifest (androidx.startup's initializers, Firebase, bindables) before Application.onCreate,
 * which Robolectric leaves off unless its test environment is told. Used by the start command and
 * the tests.
 */
package com.evdavik.translator.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Runs for each test. The flag must be set before super.beforeTest, because that call builds
     * the test's application state, which reads the flag.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The environment lives in the sandbox's class loader, so it is reached reflectively.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter takes a primitive boolean, so the lookup passes javaPrimitiveType; with the
        // boxed Boolean class the method would not be found.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

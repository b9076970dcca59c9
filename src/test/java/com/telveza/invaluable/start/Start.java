package com.telveza.invaluable.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start from a plain main (run on the test class path, with the JVM options that the tests
 * get: -Djdk.net.hosts.file, -Djavax.net.ssl.trustStore, -Dstub.keystore). It runs {@link StartApp}
 * under Robolectric. Arguments: an optional link (e.g. invaluable-app://lots/REF) and options
 * --data DIR, --out DIR, --wait MS, --prefs LIST, --click IDS, --port N, each setting the
 * start.* property of the same name.
 */
public final class Start {

    public static void main(String[] args) {
        for (int k = 0; k < args.length; k++) {
            if (args[k].startsWith("--") && k + 1 < args.length) {
                System.setProperty("start." + args[k].substring(2), args[++k]);
            } else {
                System.setProperty("start.link", args[k]);
            }
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

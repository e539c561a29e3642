/*
 * Runs the StartScreen test through JUnit from a main method, prints the trace of each failure,
 * and exits with 0 on success or 1 otherwise.
 */
package com.example.medicalwastes_rest;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (not a test): Robolectric is the host, so JUnit's runner sets up Android and StartScreen starts
 * the backend replacement and the app as Android would. Run with `mvn -B test-compile exec:exec@start`.
 */
public final class Start {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartScreen.class);
        for (Failure f : r.getFailures()) {
            System.out.println("start failed: " + f.getTrace());
        }
        // System.exit ends the JVM even if non-daemon threads are still running.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

package dev.lanmelix.realistictorches;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the stand-in loader once, so JUnit loads the test classes through it
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.start();
        } catch (Exception e) {
            // The listener cannot throw checked exceptions, so a failed start is rethrown and ends
            // the session.
            throw new IllegalStateException(e);
        }
    }
}

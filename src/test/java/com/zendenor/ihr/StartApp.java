package com.zendenor.ihr;

import android.app.Activity;

import org.junit.Test;

import java.io.File;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Starts the local server, launches the manifest's
 * LAUNCHER under the manifest's Application, prints the first screen's visible texts and writes
 * its picture to target/start.png.
 */
public class StartApp extends AppTest {
    @Override
    protected boolean guidePagesSeen() {
        return false;
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        System.out.println("local server: " + AppHost.server().url());
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        AppHost.png(screen, png);
        System.out.println("picture: " + png.getAbsolutePath());
    }
}

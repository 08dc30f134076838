/*
 * Checks how GameConfig turns its resolution and frame-rate string lists into triples: a
 * resolution becomes width, height and a default flag, and a frame rate becomes fps, an enabled
 * flag and a default flag.
 */
package com.tencent.start.uicomponent.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

import org.junit.Test;

/** The game's resolution and frame-rate lists: "*" marks the default, "-" a disabled rate. */
public class GameConfigTest {
    /**
     * Only the two lists vary between tests; every other constructor argument is held constant.
     */
    private static GameConfig config(List<String> resolutions, List<String> fps) {
        return new GameConfig("200002", "game", 1, 1, "0", 1, "", false, false, 0, 0L, 0L, 0, "",
                Collections.emptyList(), 1, true, true, 1.7f, true, 0, resolutions, fps, false, "", "");
    }

    @Test
    public void markedEntriesAreTheDefaults() {
        GameConfig config = config(Arrays.asList("1280x720", "*1920x1080"), Arrays.asList("30", "*60", "-90"));
        assertEquals(Arrays.asList(new Triple<>(1280, 720, false), new Triple<>(1920, 1080, true)), config.getParsedResolutions());
        assertEquals(Arrays.asList(new Triple<>(30, true, false), new Triple<>(60, true, true), new Triple<>(90, false, false)),
                config.getParsedFpsList());
    }

    @Test
    public void withoutMarksTheLargestEnabledEntriesAreTheDefaults() {
        // With no marks, 1920x1080 is the default even though it is listed first; among 30, -120
        // and 60 the default is 60, because 120 is larger but disabled.
        GameConfig config = config(Arrays.asList("1920x1080", "1280x720"), Arrays.asList("30", "-120", "60"));
        assertEquals(new Triple<>(1920, 1080, true), config.getParsedResolutions().get(0));
        assertEquals(new Triple<>(60, true, true), config.getParsedFpsList().get(2));
        assertEquals(new Triple<>(120, false, false), config.getParsedFpsList().get(1));
    }
}

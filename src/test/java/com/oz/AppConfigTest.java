/*
 * Pins what a default-constructed AppConfig reports for the plusscience build: which course flags
 * are true or false, the app, course and exercise labels, and both ad identifiers.
 */
package com.oz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppConfigTest {
    /**
     * JUnit makes a new test class instance for each test, so each test gets its own config.
     */
    private final AppConfig config = new AppConfig();

    @Test
    public void answersForThePlusscienceFlavor() {
        assertTrue(config.isCourseBased());
        assertTrue(config.isIoeOrPlusScience());
        assertTrue(config.isNotNursingLicense());
        assertFalse(config.isIoe());
        assertFalse(config.isIoeBuild());
        assertFalse(config.isSpecialCourse());
        assertEquals("EG Learning App", config.getAppName());
        assertEquals("EG Learning App", config.getCourseLabel());
        assertEquals("Exercise", config.getExerciseLabel());
        assertEquals("ca-app-pub-0000000000000000~0000000000", config.getAdAppId());
        assertEquals("ca-app-pub-0000000000000000/0000000000", config.getAdUnitId());
    }
}

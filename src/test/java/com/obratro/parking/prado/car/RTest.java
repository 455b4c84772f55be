/*
 * Checks generated Android build outputs against the compiled classes: each public field of R's
 * nested classes must match a line of target/R.txt, and aapt2's badging dump of target/app.apk
 * must begin with BuildConfig's identity values.
 */
package com.obratro.parking.prado.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsMatchPackagedResources() throws Exception {
        Set<String> expected = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Hex is zero-padded to eight digits, so a field value of 255 becomes 0x000000ff.
                expected.add(String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null)));
            }
        }
        // Set comparison ignores line order and duplicates, but any extra or missing entry fails.
        assertEquals(expected, new HashSet<>(Files.readAllLines(Paths.get("target/R.txt"))));
    }

    @Test
    public void manifestCarriesBuildConfig() throws Exception {
        // Only standard output is read; the process exit status is never checked.
        InputStream badging = new ProcessBuilder("aapt2", "dump", "badging", "target/app.apk").start().getInputStream();
        assertTrue(new String(badging.readAllBytes()).startsWith("package: name='" + BuildConfig.APPLICATION_ID
                + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    }
}

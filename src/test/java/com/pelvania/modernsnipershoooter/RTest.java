/*
 * Runs aapt on the manifest and resources into a temporary directory, then checks that each public
 * field of every nested class of R appears with the same value in the generated R.java.
 */
package com.pelvania.modernsnipershoooter;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEveryIdOfR() throws Exception {
		Path out = Files.createTempDirectory("aapt");
		// The paths are relative, so the test must run from the module directory with aapt on the
		// PATH.
		Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-J", out.toString()).inheritIO().start();
		assertEquals(0, aapt.waitFor());
		String generated = Files.readString(out.resolve("R.java"));
		for (Class<?> type : R.class.getDeclaredClasses()) {
			// Takes the text from that class header up to its first closing brace.
			String block = generated.split("class " + type.getSimpleName() + " \\{")[1].split("}")[0];
			// The %08x format pads each value to eight hex digits, so a value of 0x7f010000 must
			// appear as " name=0x7f010000;".
			for (Field field : type.getFields())
				assertTrue(type.getSimpleName() + "." + field.getName(), block.contains(String.format(" %s=0x%08x;", field.getName(), field.getInt(null))));
		}
	}
}

package com.lanmetia.moneytreetv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/StubServer.java, as the README starts it, on the port that the moneytree.server
 * property (set in pom.xml) names, and keeps the lines that it prints.
 */
public class StubProcess {
	/**
	 * Read once, when the class loads. A URI with no port gives -1.
	 */
	public static final int PORT = URI.create(System.getProperty("moneytree.server")).getPort();

	public final List<String> lines = new CopyOnWriteArrayList<String>();
	private final Process process;

	public StubProcess() throws Exception {
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		// Runs the single-file source with the same JDK as the tests. stderr is merged in, so
		// startup errors reach lines and the failure message.
		process = new ProcessBuilder(java, "stubs/StubServer.java", String.valueOf(PORT))
				.redirectErrorStream(true).start();
		// Draining the output keeps the stub from blocking on a full pipe and collects every line.
		Thread reader = new Thread(() -> {
			try (BufferedReader out = new BufferedReader(
					new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = out.readLine()) != null;) {
					lines.add(line);
				}
			} catch (Exception e) {
				// the process ended
			}
		});
		// A daemon thread cannot keep the JVM alive after the tests.
		reader.setDaemon(true);
		reader.start();
		// Waits up to 3000 × 10 ms, about 30 s, for the first line, and stops early if the process
		// dies.
		for (int i = 0; i < 3000 && lines.isEmpty() && process.isAlive(); i++) {
			Thread.sleep(10);
		}
		// Only the first line is checked. Without "listening" in it, the process is killed and its
		// output goes into the exception.
		if (lines.isEmpty() || !lines.get(0).contains("listening")) {
			process.destroy();
			throw new IllegalStateException("stub did not start: " + lines);
		}
	}

	public void stop() throws InterruptedException {
		process.destroy();
		// Waiting for the exit means the port is free before another StubProcess binds it.
		process.waitFor();
	}

	/**
	 * Runs the main looper until done holds, moving its clock on with each 10 ms of real time that
	 * the requests get, for at most about 30 s (counted in sleeps: the clock here is Robolectric's).
	 */
	public static void await(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 3000) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// 10 ms of clock for each 10 ms of real sleep keeps the app's timers in step with the
			// request thread.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}
}

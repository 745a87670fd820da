package me.GarveNex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.Console;

/** Starts the stand-in server in-process on this module's classes and feeds it console lines. */
class StandInServer {
	static final Path CONFIG = Paths.get("plugins", "ToxicWorld", "config.yml");
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Console console;

	/** With config.yml holding these lines, or none when there are none. */
	StandInServer(String... config) throws IOException {
		if (Files.exists(CONFIG.getParent().getParent())) {
			try (Stream<Path> files = Files.walk(CONFIG.getParent().getParent())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		if (config.length > 0) {
			writeConfig(config);
		}
		console = new Console(new PrintStream(printed, true), "target/classes");
	}

	static void writeConfig(String... lines) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, Arrays.asList(lines));
	}

	/** What these lines printed, or what the start printed when there are none. */
	String feed(String... lines) {
		for (String line : lines) {
			console.handle(line);
		}
		String out = printed.toString();
		printed.reset();
		return out;
	}
}

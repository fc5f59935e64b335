package tech.melritra.worker.services.report;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The file a report generator writes: kept inside its folder, and closed and removed when the report fails.
 */
final class ReportFile {

	private ReportFile() {
	}

	/**
	 * Resolves fileName inside folderName and rejects any name that normalizes to a path outside
	 * it, such as one starting with "../".
	 */
	static File inside(String folderName, String fileName) {
		Path targetPath = new File(folderName + File.separator + fileName).toPath().toAbsolutePath().normalize();
		if (!targetPath.startsWith(Paths.get(folderName).toAbsolutePath().normalize())) {
			throw new IllegalArgumentException("Nom de fichier invalide : " + fileName);
		}
		return targetPath.toFile();
	}

	/**
	 * Does nothing if the stream was never opened. A close failure is added to cause as
	 * suppressed, so it does not replace it.
	 */
	static void discard(OutputStream outputStream, File file, Exception cause) {
		if (outputStream == null) {
			return;
		}
		try {
			outputStream.close();
		} catch (IOException e) {
			cause.addSuppressed(e);
		}
		file.delete();
	}
}

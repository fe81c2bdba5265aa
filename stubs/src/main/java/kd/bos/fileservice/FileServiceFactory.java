/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.fileservice;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

/** Attachment files are the files under the folder that the setting "attachment.root" names. */
public class FileServiceFactory {
    public static FileService getAttachmentFileService() {
        return url -> {
            try {
                return new FileInputStream(Paths.get(System.getProperty("attachment.root", "."), url).toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }
}

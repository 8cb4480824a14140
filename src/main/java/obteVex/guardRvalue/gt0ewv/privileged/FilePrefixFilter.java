package obteVex.guardRvalue.gt0ewv.privileged;

import java.io.File;
import java.io.FilenameFilter;

/**
 * picks the cache files in the disk cache directory
 */
final class FilePrefixFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}

// Stand-in for the maker's MediaInfo (stark.common.basic, not served): a picked file.
package stark.common.basic.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private final String path;

    public MediaInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

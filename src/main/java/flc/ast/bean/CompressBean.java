package flc.ast.bean;

/**
 * One file of the compress or decompress list; date is yyyy-MM-dd.
 */
public class CompressBean {
    public String filePath;
    public String fileName;
    public String date;
    public boolean selected;

    public CompressBean(String filePath, String fileName, String date, boolean selected) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.date = date;
        this.selected = selected;
    }
}

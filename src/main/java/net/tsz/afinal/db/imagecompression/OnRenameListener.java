package net.tsz.afinal.db.imagecompression;

/**
 * <blockquote>
 * <pre>
 * 图片重命名回调接口
 * </pre>
 * </blockquote>
 */
public interface OnRenameListener {
    /**
     * @param filePath file path
     * @return filename
     */
    String rename(String filePath);
}

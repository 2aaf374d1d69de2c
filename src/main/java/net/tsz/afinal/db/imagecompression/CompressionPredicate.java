package net.tsz.afinal.db.imagecompression;

/**
 * <blockquote>
 * <pre>
 * 对压缩的图片过滤条件类，决定哪些可以被压缩哪些放弃压缩
 * </pre>
 * </blockquote>
 */
public interface CompressionPredicate {

    /**
     * Determines if the current path needs to be processed
     *
     * @param path The path will be check.
     */
    boolean apply(String path);

}

package com.jalsalia.vshhc.base.network.results;

/**
 * What a share shows: the mini-program page and the poster's mini-program code.
 */
public class GetShareInfo {
    public String miniCodeImage;
    public String miniSharePath;
    public String miniShareUrl;
    /** release, test or preview */
    public String miniEnv;

    /** The WeChat mini-program type of miniEnv: 0 release, 1 test, 2 preview. */
    public int getMiniEnv() {
        if ("test".equals(miniEnv)) {
            return 1;
        }
        if ("preview".equals(miniEnv)) {
            return 2;
        }
        return 0;
    }
}

package com.velrara.sdk.userlog.model.request;

import java.io.File;

/**
 * The user-log upload: the zipped log files with the client's description, signed by auth_code.
 */
public class UploadLogParam {
    public String timestamp;
    public String auth_code;
    public String client_info;
    public File logfile;
}

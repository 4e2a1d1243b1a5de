/*
 * Write-only upload request: file content as base64 text, an action, an ext and an id, each set
 * through a setter and read only through reflection.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UploadRequestDTO implements Serializable {
    private String base64;
    private String action;
    private String ext;
    private String id;

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.synerel.vcsp.commons.h5process.h5;

/**
 * The web process's side of the data it shares with the main process: syncMainProcessData takes
 * the main process's data in (true when it did), copyData fills the model sent back.
 */
public interface VCSPH5ProcessProxy<T> {
    boolean syncMainProcessData(T data);

    T copyData(T data);
}

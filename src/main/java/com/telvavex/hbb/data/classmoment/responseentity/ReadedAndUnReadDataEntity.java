/*
 * Content of ReadedAndUnReadResponse.data: two lists of ReadedAndUnReadEntity, one for readers and
 * one for unreaders. Either list is null when the parsed JSON lacks it, so callers must check
 * before iterating.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

import java.util.List;

public class ReadedAndUnReadDataEntity {
    private List<ReadedAndUnReadEntity> readers;
    private List<ReadedAndUnReadEntity> unreaders;

    public List<ReadedAndUnReadEntity> getReaders() {
        return readers;
    }

    public void setReaders(List<ReadedAndUnReadEntity> readers) {
        this.readers = readers;
    }

    public List<ReadedAndUnReadEntity> getUnreaders() {
        return unreaders;
    }

    public void setUnreaders(List<ReadedAndUnReadEntity> unreaders) {
        this.unreaders = unreaders;
    }
}

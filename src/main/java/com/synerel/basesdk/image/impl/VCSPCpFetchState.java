/*
 * Per-request state for a Fresco image fetch. It adds a step-time record, whose start is marked as
 * soon as the state is constructed, and a content length that the fetching code fills in later.
 */
package com.synerel.basesdk.image.impl;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.synerel.vcsp.common.utils.VCSPHttpStepTimeRecord;

public class VCSPCpFetchState extends FetchState {

    public VCSPHttpStepTimeRecord httpStepTimeRecord = new VCSPHttpStepTimeRecord();

    /**
     * Stays 0 until setContentLength is called.
     */
    private long contentLength;

    public VCSPCpFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        super(consumer, producerContext);
        // Marking here ties the recorded start to the creation of the fetch state rather than to
        // any later network step.
        httpStepTimeRecord.markStart();
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}

// Stand-in for the measurement library's IUploadBatchesCallback interface implemented by
// UploadBatchesCallbackStub.
package app.measurement.internal;

public interface UploadBatchesCallback {
    void onUploadBatches(UploadBatchList uploadBatches);
}

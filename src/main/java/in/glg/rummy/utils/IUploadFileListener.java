package in.glg.rummy.utils;

import java.io.File;

/**
 * Hears how an UploadFile transfer goes. The callbacks arrive on the uploading thread.
 */
public interface IUploadFileListener {

    void onTransferCompleted(File file);

    void onTransferFailed();

    void onTransferProgress(int percent);
}

package app.cyvitec;

import com.yandex.media.cyvitec.service.PutCyvitecStateResponse;

/** Receives each state response of the Cyvitec state stream. */
public interface StateHandler {

    void onPutStateResponse(PutCyvitecStateResponse response);
}

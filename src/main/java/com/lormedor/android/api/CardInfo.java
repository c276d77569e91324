/*
 * Per-card counts for the signed-in user, fetched from the server, and the "report this card"
 * call. getCardInfo parses the reply into the collection, album and watchlist counts that
 * CardCounts holds. reportCard throws a ReportCardException carrying the server's message when
 * the server refuses the report, so the screens can show it. Both block on the network.
 */
package com.lormedor.android.api;

import com.lormedor.android.api.deserialize.CardCounts.CardCounts;
import com.lormedor.android.api.deserialize.ReportCardException;
import com.lormedor.android.api.deserialize.ReportCardResponse;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;

public class CardInfo extends CardCounts {

    private static final Logger LOGGER = new Logger();

    public static CardInfo getCardInfo(String cardId) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getCardInfo + cardId, NodeRequest.method.GET);
        NodeResponse response = request.send();
        if (response.getResponseCode() < 200 || response.getResponseCode() >= 300) {
            throw new Exception("getCardInfo: status " + response.getResponseCode());
        }
        return new Gson().fromJson(response.getResponse(), CardInfo.class);
    }

    public static void reportCard(String cardId) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.reportCard + cardId, NodeRequest.method.POST);
        NodeResponse response = request.send();

        // A refusal comes back as an error status whose body is the message for the user.
        if (response.getResponseCode() < 200 || response.getResponseCode() >= 300) {
            throw new ReportCardException(response.getResponse());
        }

        ReportCardResponse result = new Gson().fromJson(response.getResponse(), ReportCardResponse.class);
        if (result == null || !result.status) {
            throw new ReportCardException(response.getResponse());
        }
        LOGGER.d("reportCard: reported " + cardId);
    }
}

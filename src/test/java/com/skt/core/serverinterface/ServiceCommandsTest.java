/*
 * Sends one request from each command group through ServerRequestSender to a replacement server,
 * which is started before each test and stopped after it. Each test then checks what reaches the
 * request's data or error listener. send points both listeners at one shared slot and pumps the
 * main looper until it fills, and data turns an error answer into a failure. Most tests first sign
 * in with an MDN request, whose key exchange fills SessionState before the command under test
 * runs. answer bypasses the network and feeds a body straight to NetworkResponseHandler, to cover
 * replies the protocol cannot read.
 */
package com.skt.core.serverinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.home.MyHome;
import com.skt.core.serverinterface.a.d.member.Nickname;
import com.skt.core.serverinterface.a.d.member.Recomcode;
import com.skt.core.serverinterface.a.d.mybox.TicketboxList;
import com.skt.core.serverinterface.a.widget.WidgetRemainDataRequest;
import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.benefit.BenefitDetailRequest;
import com.skt.core.serverinterface.command.main.common.GnbRequest;
import com.skt.core.serverinterface.command.mission.MissionMainRequest;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.home.MyHomeData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.serverinterface.protocol.d.a.TicketboxListProtocol;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.sequence.SequenceFactory;
import com.skt.core.session.SessionState;
import com.skt.tlife.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import replacement.ServiceServer;

/**
 * One request per command group, sent through ServerRequestSender to the replacement server and
 * followed through its sequence back to the request's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCommandsTest {

    private Context context;

    @Before
    public void startServer() {
        // AppRunner.device resets the app's process-wide singletons, SessionState among them, so
        // no key or sign-in carries over from the previous test; it also gives the device the
        // known member's number.
        ServiceServer.start();
        context = RuntimeEnvironment.getApplication();
        AppRunner.device(AppRunner.KNOWN_MDN);
    }

    @After
    public void stopServer() {
        ServiceServer.stop();
    }

    @Test
    public void accountMdnLoginExchangesTheKeyAndLogsIn() {
        LoginOidcVerifyData data = data(new CheckMdnRequest(false));

        assertEquals("Alex Kim", data.getCustNm());
        // the key exchange stored the session key under the index the server handed out, and the
        // secured login that followed carried that index and data encrypted with that key
        ServiceServer.service().sessions().forEach(s -> {
            // Only the session whose index matches the one stored on the device is compared, and
            // its key must equal the stored session key.
            if (s.index.equals(SessionState.getInstance().getTidDeviceId())) {
                assertEquals(s.key, SessionState.getInstance().getTidSeqNo());
                assertTrue(s.loggedIn);
            }
        });
        // The loop above passes when no index matches at all, so this separately requires some
        // session to be logged in.
        assertTrue(ServiceServer.service().sessions().stream().anyMatch(s -> s.loggedIn));
    }

    @Test
    public void myNicknameChangeShowsInMyHome() {
        data(new CheckMdnRequest(false));

        data(new Nickname("blue"));
        MyHomeData home = data(new MyHome());

        // The nickname is checked both in what MyHome returns and in the server's member record
        // for the known number, so the change was stored by the server and not only echoed back.
        assertEquals("blue", home.getNickname());
        assertEquals("blue", ServiceServer.service().member(AppRunner.KNOWN_MDN).get("nickname").getAsString());
    }

    @Test
    public void serverErrorReachesTheErrorListener() {
        data(new CheckMdnRequest(false));

        // This uses send rather than data, because data would fail on the error answer; the cast
        // expects what the error listener delivered.
        ServiceResult error = (ServiceResult) send(new Recomcode("NO-SUCH-CODE"));

        // The server's own code arrives unchanged, sorted into the SERVER_INTERFACE category.
        assertEquals("ERR_REQ_9999", error.getCode());
        assertEquals(ServiceResult.ErrorCategory.SERVER_INTERFACE, error.getCategory());
    }

    @Test
    public void replyTheProtocolCannotReadReachesTheErrorListener() {
        // a 200 page that is no JSON (a Wi-Fi sign-in page), and an error reply whose response
        // member is JSON null
        Object page = answer("<html><body>Sign in to the Wi-Fi</body></html>", null);
        Object error = answer("{\"code\":\"ERR_REQ_9999\",\"message\":\"No tickets.\","
                + "\"responseTime\":\"2024-01-01 00:00:00\",\"response\":null}", "FAIL");

        // The Wi-Fi page has no JSON to parse, yet it still reaches the error listener as a
        // ServiceResult coded ERR_CUS_0200 instead of as data; String.valueOf puts whatever did
        // arrive into the failure message.
        assertTrue(String.valueOf(page), page instanceof ServiceResult);
        assertEquals("ERR_CUS_0200", ((ServiceResult) page).getCode());
        assertEquals("ERR_REQ_9999", ((ServiceResult) error).getCode());
    }

    @Test
    public void mainGnbCountsTheMembersBoxes() {
        data(new CheckMdnRequest(false));

        GnbData gnb = data(new GnbRequest());

        // One is the coupon count the replacement server reports for the known member after
        // sign-in.
        assertEquals(1, gnb.getCpnCnt());
    }

    @Test
    public void benefitDetailDeliversTheBenefit() {
        data(new CheckMdnRequest(false));
        BenefitDetailRequest request = new BenefitDetailRequest();
        request.setBenefitId("B001");

        BenefitDetailData detail = data(request);

        assertEquals("Americano 1,500 off", detail.getBenefit().getBeNm());
    }

    @Test
    public void missionMainListsTheMissions() {
        data(new CheckMdnRequest(false));

        MissionMainData main = data(new MissionMainRequest(10));

        // A non-empty mission list together with a present revisit object shows that both parts of
        // the reply were parsed into MissionMainData.
        assertTrue(main.getMsList().size() > 0);
        assertNotNull(main.getReVisitObject());
    }

    @Test
    public void widgetRemainDataComesBackUnderTheWidgetKey() {
        // No sign-in comes before this request; the remaining quantity arrives as the string
        // "2048".
        WidgetRemainData remain = data(new WidgetRemainDataRequest());

        assertEquals("2048", remain.getDataRemainQty());
    }

    /** Sends the request and waits for what reaches its data or error listener. */
    @SuppressWarnings("unchecked")
    private Object send(BaseRequest request) {
        // A one-element array lets the anonymous listeners write the answer while the variable
        // stays final; a later callback would overwrite an earlier one.
        final Object[] delivered = new Object[1];
        request.setContext(context);
        request.setListener(new DataListener<Object>() {
            @Override
            public void onData(Object data) {
                delivered[0] = data;
            }
        });
        request.setResponse(new ResultListener<ServiceResult>() {
            @Override
            public void onError(ServiceResult result) {
                delivered[0] = result;
            }
        });
        ServerRequestSender.getInstance().send(request);
        // await idles the main looper in 10 ms steps for up to 15 s, so callbacks posted there can
        // run, and it stops early once the slot fills.
        AppRunner.await(() -> delivered[0] != null);
        // After a timeout the slot is still null, and the message names the command that got no
        // answer.
        assertNotNull("no answer for " + request.getCommand(), delivered[0]);
        return delivered[0];
    }

    /**
     * Hands a ticket box list request's sequence this body, as its protocol would get it from the
     * server with this tlf2-result-code, and returns what reaches the request's listeners.
     */
    private Object answer(String body, String resultCode) {
        final Object[] delivered = new Object[1];
        TicketboxList request = new TicketboxList(1, 10, EInquireTypeCode.A) {
            @Override
            public boolean isBlocking() {
                return true; // the sequence only keeps the request; the body below is its reply
            }
        };
        request.setContext(context);
        request.setListener(data -> delivered[0] = data);
        request.setResponse((ResultListener<ServiceResult>) result -> delivered[0] = result);
        // The factory picks the sequence for the request's command, and onSuccess hands it the
        // request whose listeners it will call.
        InterfaceSequence sequence = (InterfaceSequence) SequenceFactory.createSequence(request.getCommand());
        sequence.onSuccess(request);
        // The sequence is the protocol's listener, so whatever the protocol makes of the body goes
        // to the sequence and from there to the request.
        TicketboxListProtocol protocol = new TicketboxListProtocol(sequence, context);
        // The result code goes in as extra data: null for the Wi-Fi page, "FAIL" for the error
        // reply.
        protocol.setExtraData(resultCode);
        // The body is dispatched as received bytes with a main-looper Handler for delivery, which
        // is what lets await run the callbacks.
        NetworkResponseHandler.getInstance(context).dispatch(body.getBytes(StandardCharsets.UTF_8), 0,
                new InterfaceRunnable(protocol), new Handler(Looper.getMainLooper()));
        AppRunner.await(() -> delivered[0] != null);
        assertNotNull("no answer", delivered[0]);
        return delivered[0];
    }

    /** Sends the request and returns its data; an error answer fails the test with its code. */
    @SuppressWarnings("unchecked")
    private <T> T data(BaseRequest<T> request) {
        Object answer = send(request);
        // An error answer becomes an AssertionError naming the command and its code, so a test
        // fails at the step that went wrong instead of at a cast.
        if (answer instanceof ServiceResult) {
            throw new AssertionError(request.getCommand() + " answered " + ((ServiceResult) answer).getCode());
        }
        // The cast is unchecked: because of erasure, a reply of the wrong type only surfaces as a
        // ClassCastException where the caller assigns it.
        return (T) answer;
    }
}

/*
 * Builds and sends account login and lookup requests. Each public method checks its inputs, fills
 * a RequestBuilder from RequestManager with a URL from RequestFactory, a request body, the
 * caller's listener, a response parser and interceptors, then executes it. The methods differ in
 * which RequestFactory body they build, which parser turns the reply into a RecordEntry, and
 * whether AccountInfoInterceptor is added. Only the context is kept between calls, so one instance
 * can issue several requests.
 */
package sdk.platform.core.account.login.impl;

import android.content.Context;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;
import ralveto.account.AccountManager;
import sdk.platform.core.account.api.AccountInfoInterceptor;
import sdk.platform.core.account.api.CachedInfoInterceptor;
import ralveto.usraae.ast.ast.login.ExtraParamsLoader;
import ralveto.usraae.ast.ast.login.HeaderSaver;
import ralveto.usraae.ast.ast.login.RequestFactory;
import ralveto.usraae.ast.ast.login.EntryParser;
import ralveto.usraae.ast.ast.login.defaults.DefaultInfoLoader;
import accountkit.sdk.internal.core.record.RecordEntry;
import sdk.platform.core.network.RequestManager;
import sdk.account.base.net.request.RequestBuilder;
import sdk.account.base.net.request.RequestListener;

public class LoginClient {

    public Context context;

    public LoginClient(Context context) {
        this.context = context;
    }

    /**
     * Rejects an empty phone with error -4113 before any network work; with a null listener the
     * call just returns. An empty token is replaced by a decoded default, and
     * AccountInfoInterceptor is added only when the token differs from a decoded reference string.
     */
    public void requestLoginByPhone(String phone, String token, final RequestListener<RecordEntry> listener) {
        if (TextUtils.isEmpty(phone)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (TextUtils.isEmpty(token)) {
            token = StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        // Computed after the default is applied, so an empty token is compared in its substituted
        // form.
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(token);
        final RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createPhoneRequest(context, phone, token));
        builder.setListener(listener);
        // EntryParser gets the fixed value 15 here, while the other methods pass 14, 3, 11 or the
        // caller's type.
        builder.setParser(new EntryParser(context, 15));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * No input is checked here; every argument goes straight into the keyed request body,
     * DefaultInfoLoader parses the reply, and no CachedInfoInterceptor is set.
     */
    public void requestLoginByKey(String name, int type, String role, String password, final RequestListener<RecordEntry> listener) {
        RequestManager requestManager = RequestManager.get(context);
        final RequestBuilder builder = requestManager.newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createKeyedRequest(context, type, name, role, password));
        builder.setListener(listener);
        builder.setParser(new DefaultInfoLoader(context));

        // A null role makes equals return false, so a null role still gets AccountInfoInterceptor.
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(role);
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    public void requestLoginAuto(String token, int userType, String accountId, String source, final RequestListener<RecordEntry> listener) {
        // The sandbox flag is read once and used for both the request body and the parser choice,
        // so the two agree within one request.
        final boolean isSandbox = AccountManager.getInstance().isSandbox();
        final RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createAutoRequest(context, userType, token, accountId, source, isSandbox));
        builder.setListener(listener);
        // Sandbox replies are parsed by EntryParser with the caller's userType; otherwise
        // DefaultInfoLoader is used.
        builder.setParser(isSandbox ? new EntryParser(context, userType) : new DefaultInfoLoader(context));
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(accountId);
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Fetches base information from the base URL rather than the API URL, with an empty request
     * body; ExtraParamsLoader parses the reply, and HeaderSaver is set after
     * CachedInfoInterceptor.
     */
    public void requestBaseInfo(final RequestListener<RecordEntry> listener) {
        final RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createEmptyRequest(context));
        builder.setListener(listener);
        builder.setParser(new ExtraParamsLoader(context));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        builder.setInterceptor(new HeaderSaver(context));
        builder.build().execute();
    }

    /**
     * Same guard pattern as requestLoginByPhone: token is required and fails with -4113 when
     * empty, userName is defaulted, and the parser value here is 14.
     */
    public void requestLoginWithSession(String token, String userName, final RequestListener<RecordEntry> listener) {
        if (TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            userName = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(userName);
        RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createSessionRequest(context, token, userName));
        builder.setListener(listener);
        builder.setParser(new EntryParser(context, 14));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Requires a non-empty name. Both interceptors are always set, and the caller's type drives
     * both the request body and the parser.
     */
    public void requestSession(String name, int type, final RequestListener<RecordEntry> listener) {
        if (TextUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        final RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createTypedRequest(context, name, type));
        builder.setListener(listener);
        builder.setParser(new EntryParser(context, type));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        builder.setInterceptor(new AccountInfoInterceptor(context));
        builder.build().execute();
    }
    /**
     * Called by BundleLoginTask with a name taken from a bundle. An empty name fails with -4113
     * before any request; an empty userName is replaced by a decoded default before the
     * interceptor check, and the reply is parsed with value 3.
     */
    public void requestRegister(String name, String userName, final RequestListener<RecordEntry> listener) {
        if (TextUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            userName = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(userName);
        RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createTimestampedRequest(context, name, userName));
        builder.setListener(listener);
        builder.setParser(new EntryParser(context, 3));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Nothing is validated here; a null name makes equals return false, so AccountInfoInterceptor
     * is then set.
     */
    public void requestLoginWithFlag(String token, boolean isLoggedIn, int type, String name, final RequestListener<RecordEntry> listener) {
        RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createFlaggedRequest(context, type, token, isLoggedIn, name));
        builder.setListener(listener);
        builder.setParser(new EntryParser(context, type));
        builder.setInterceptor(new CachedInfoInterceptor(context));
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(name);
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Called by PendingLoginTask with a decoded token. The token is not checked for emptiness, a
     * null token still gets AccountInfoInterceptor because equals returns false for null, the
     * reply is parsed with value 11, and no CachedInfoInterceptor is set.
     */
    public void requestLoginByToken(String token, final RequestListener<RecordEntry> listener) {
        System.currentTimeMillis();
        RequestBuilder builder = RequestManager.get(context).newBuilder();
        builder.setUrl(RequestFactory.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestFactory.createSimpleRequest(context, token));
        builder.setListener(listener);
        builder.setParser(new EntryParser(context, 11));
        boolean needIntercept = !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(token);
        if (needIntercept) {
            builder.setInterceptor(new AccountInfoInterceptor(context));
        }
        builder.build().execute();
    }


}

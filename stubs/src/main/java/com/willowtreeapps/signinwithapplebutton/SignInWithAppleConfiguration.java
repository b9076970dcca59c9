// Stand-in for the Sign in with Apple button library (com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration),
// served as 0.3 without the members the code calls: the service id, redirect and what to ask for.
package com.willowtreeapps.signinwithapplebutton;

public final class SignInWithAppleConfiguration {

    /**
     * This stub has only ALL; the library also offers a code-only response type.
     */
    public enum ResponseType {
        ALL
    }

    /**
     * This stub has only ALL; the library also offers name-only and email-only scopes.
     */
    public enum Scope {
        ALL
    }

    final String clientId;
    final String redirectUri;
    final ResponseType responseType;
    final Scope scope;

    private SignInWithAppleConfiguration(Builder builder) {
        this.clientId = builder.clientId;
        this.redirectUri = builder.redirectUri;
        this.responseType = builder.responseType;
        this.scope = builder.scope;
    }

    public static final class Builder {
        private String clientId;
        private String redirectUri;
        private ResponseType responseType;
        private Scope scope;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder redirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder responseType(ResponseType responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder scope(Scope scope) {
            this.scope = scope;
            return this;
        }

        public SignInWithAppleConfiguration build() {
            return new SignInWithAppleConfiguration(this);
        }
    }
}

// Stand-in for com.evergage.android.ClientConfiguration (Evergage SDK, not served): the account
// and dataset that Evergage.start names.
package com.evergage.android;

public final class ClientConfiguration {

    final String account;
    final String dataset;

    private ClientConfiguration(Builder builder) {
        this.account = builder.account;
        this.dataset = builder.dataset;
    }

    /**
     * Keeps only account and dataset, unlike the SDK's builder, which has more options.
     */
    public static final class Builder {
        private String account;
        private String dataset;

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder dataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public ClientConfiguration build() {
            return new ClientConfiguration(this);
        }
    }
}

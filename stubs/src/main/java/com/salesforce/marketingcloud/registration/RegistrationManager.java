// Stand-in for com.salesforce.marketingcloud.registration.RegistrationManager (Marketing Cloud
// SDK, not served): contact registration, which records nothing here.
package com.salesforce.marketingcloud.registration;

public final class RegistrationManager {

    public Editor edit() {
        return new Editor();
    }

    public static final class Editor {

        public Editor setContactKey(String contactKey) {
            return this;
        }

        public boolean commit() {
            return true;
        }
    }
}

// Stand-in for the Sign in with Apple button library (com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult),
// served as 0.3 without the members the code calls: the user a sign-in returns.
package com.willowtreeapps.signinwithapplebutton;

public final class SignInWithAppleResult {

    private SignInWithAppleResult() {
    }

    public static final class User {

        private final String email;
        private final Name name;

        public User(String email, Name name) {
            this.email = email;
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public Name getName() {
            return name;
        }

        public static final class Name {

            private final String firstName;
            private final String lastName;

            public Name(String firstName, String lastName) {
                this.firstName = firstName;
                this.lastName = lastName;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }
        }
    }
}

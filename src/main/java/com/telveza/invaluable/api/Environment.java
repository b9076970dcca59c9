package com.telveza.invaluable.api;

/**
 * The backend environment the app talks to. It starts at PROD; InvaluableApplication restores the
 * stored choice at start-up and InvaluableService.setEnvironment changes it.
 */
public class Environment {

    public enum EnvironmentType {
        PROD,
        STAGE,
        FB01,
        FB03
    }

    private static EnvironmentType environment = EnvironmentType.PROD;

    public static EnvironmentType getEnvironment() {
        return environment;
    }

    public static void setEnvironment(EnvironmentType environmentType) {
        environment = environmentType;
    }
}

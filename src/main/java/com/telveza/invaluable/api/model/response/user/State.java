/*
 * Holds a state's name and code.
 */
package com.telveza.invaluable.api.model.response.user;

public class State {
    public String stateName;
    public String stateCode;

    /**
     * The constructor takes the code first and the name second, the reverse of the field order.
     */
    public State(String stateCode, String stateName){
        this.stateName = stateName;
        this.stateCode = stateCode;
    }
}

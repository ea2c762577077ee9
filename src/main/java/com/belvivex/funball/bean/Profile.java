/*
 * Holds nickname and mobile as public fields; letter is private and is read and written only
 * through its accessors.
 */
package com.belvivex.funball.bean;

public class Profile {

    public String nickname = "";
    public String mobile = "";
    private String letter = "";

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}

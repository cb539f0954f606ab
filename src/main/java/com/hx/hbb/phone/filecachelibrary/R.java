package com.hx.hbb.phone.filecachelibrary;

public final class R {

    private R() {
    }

}

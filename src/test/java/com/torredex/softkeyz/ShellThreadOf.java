package com.torredex.softkeyz;

import org.robolectric.RuntimeEnvironment;

final class ShellThreadOf {
    static SoftKeyZ app() {
        return (SoftKeyZ) RuntimeEnvironment.getApplication();
    }
}

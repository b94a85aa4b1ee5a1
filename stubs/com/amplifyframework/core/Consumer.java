// Stand-in for Amplify's Consumer (library not served): a callback that takes one value.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}

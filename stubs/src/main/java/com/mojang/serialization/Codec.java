// Stand-in for DataFixerUpper's Codec: how a type is encoded; nothing is encoded here.
package com.mojang.serialization;

public interface Codec<T> {
}

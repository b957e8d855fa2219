/*
 * Immutable lookup key made of an int type, a name and a target class, with value equality over
 * all three fields.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import feature.host.main.app.setup.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypedKey2 implements Describable {
  public final int type;
  public final String name;
  public final Class<?> target;
  public TypedKey2(final int type, final String name, final Class<?> target) {
    this.type = type;
    this.name = name;
    this.target = target;
  }
  // Bit 0 of the mask replaces the given type with 0.
  public TypedKey2(final int type,
                  final String name,
                  final Class target,
                  final int and,
                  final DefaultConstructorMarker marker) {
    this((and & 1) != 0?0:type,name,target);
  }
  /**
   * Builds text from target, from name twice and from KeyFactory2's simple name, joined by decoded
   * separators.
   */
  @Override
  public String describe() {
    return "("
           + target
           + StringDecoder.decode(new byte[] {}, new byte[] {})
           + name
           + StringDecoder.decode(new byte[] {}, new byte[] {})
           + Reflection.getOrCreateKotlinClass(KeyFactory2.class).getSimpleName()
           + StringDecoder.decode(new byte[] {}, new byte[] {})
           + name
           + StringDecoder.decode(new byte[] {}, new byte[] {});
  }
  /**
   * Compares the type through getType(), then name and target with null-tolerant equality, the
   * same fields that hashCode combines.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof TypedKey2)) {
        return false;
    }
    final TypedKey2 other = (TypedKey2) o;
    if (getType() != other.getType()) {
        return false;
    }
    if (!Intrinsics.areEqual(name,other.name)) {
        return false;
    }
    return !!Intrinsics.areEqual(target,other.target);

  }
  @Override
  public int getType() {
    return type;
  }
  /**
   * Needs non-null name and target, since both are dereferenced. For example, type 1 gives 31*(31
   * + name hash) + target hash.
   */
  @Override
  public int hashCode() {
    return  31*(31*getType() + name.hashCode()) + target.hashCode();
  }
  /**
   * Lists type, name and target between decoded separators and ends with a closing parenthesis.
   */
  @Override
  public String toString() {
    return StringDecoder.decode(new byte[] {}, new byte[] {})
           + getType()
           + StringDecoder.decode(new byte[] {}, new byte[] {})
           + name
           + StringDecoder.decode(new byte[] {}, new byte[] {})
           + target
           + ')';
  }
}

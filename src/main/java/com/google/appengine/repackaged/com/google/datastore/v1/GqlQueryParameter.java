/*
 * Holds one GQL query argument as a protocol-buffer message whose oneof carries a Value message
 * (field 2), raw cursor bytes (field 3), or nothing. Two fields share that state: argTypeCase_
 * records which member is set (2, 3 or 0) and argType_ holds its object, so the getters, writeTo
 * and getSerializedSize all check the case number before casting. Wire bytes enter through PARSER
 * and the stream constructor. The nested Builder assembles a message in memory, and buildPartial
 * then copies its case and payload into a new message. Unknown fields are skipped while reading
 * and never kept, so they do not survive a re-serialize.
 */
package com.google.appengine.repackaged.com.google.datastore.v1;

import com.google.appengine.repackaged.com.google.protobuf.AbstractParser;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Internal;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.SingleFieldBuilder;
import com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class GqlQueryParameter
    extends GeneratedMessage
    implements GqlQueryParameterOrBuilder {
  /**
   * Shared empty message with case 0; newBuilder, toBuilder and mergeFrom compare against it by
   * identity to skip copying.
   */
  private static final GqlQueryParameter defaultInstance;
  public static final int VALUE_FIELD_NUMBER = 2;
  public static final int CURSOR_FIELD_NUMBER = 3;
  /**
   * Parses by running the stream constructor, which wraps each decoding failure in a
   * RuntimeException; the catch unwraps an InvalidProtocolBufferException cause so callers get the
   * checked exception with its partly read message, while other runtime errors pass through
   * unchanged.
   */
  public static final com.google.appengine.repackaged.com.google.protobuf.Parser<GqlQueryParameter>
      PARSER =
          new AbstractParser<GqlQueryParameter>() {
            @Override
            public GqlQueryParameter parsePartialFrom(
                com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
                com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.appengine.repackaged.com.google.protobuf
                    .InvalidProtocolBufferException {
              try {
                return new GqlQueryParameter(input, extensionRegistry);
              } catch (RuntimeException e) {
                if (e.getCause()
                    instanceof
                    com.google.appengine.repackaged.com.google.protobuf
                        .InvalidProtocolBufferException) {
                  throw (com.google.appengine.repackaged.com.google.protobuf
                          .InvalidProtocolBufferException)
                      e.getCause();
                }
                throw e;
              }
            }
          };
  private static final long serialVersionUID = 0L;
  /**
   * Filled on the first call to internalMutableDefault and then reused by every instance, since
   * the field is static.
   */
  private static volatile MutableMessage mutableDefault = null;

  static {
    defaultInstance = new GqlQueryParameter();
  }

  /**
   * Oneof discriminator: 0 unset, 2 value, 3 cursor; it matches the runtime type of argType_
   * (null, Value or ByteString).
   */
  private int argTypeCase_ = 0;
  private Object argType_;
  /**
   * -1 means not yet computed; isInitialized stores 1 after its first call.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cached by getSerializedSize; the fields are not assigned again once the message is built, so
   * the first result stays valid.
   */
  private int memoizedSerializedSize = -1;

  private GqlQueryParameter(GeneratedMessage.Builder builder) {
    super(builder);
  }

  private GqlQueryParameter() {}

  /**
   * Reads tag by tag until tag 0 (end of input) or until skipField returns false. A tag packs
   * field number and wire type as (number << 3) | type, so 18 is field 2 and 26 is field 3, both
   * length-delimited.
   */
  private GqlQueryParameter(
      CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    this();
    boolean done = false;
    try {
      do {
        try {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 26:
              {
                // A cursor read replaces whatever member came before, so when both fields appear
                // the one read last wins.
                argTypeCase_ = 3;
                argType_ = input.readBytes();
                break;
              }
            case 18:
              {
                Value.Builder subBuilder = null;
                // When field 2 occurs more than once, the new Value is merged into the earlier one
                // instead of replacing it; a cursor held before is simply replaced.
                if (argTypeCase_ == 2) {
                  subBuilder = ((Value) argType_).toBuilder();
                }
                argType_ = input.readMessage(Value.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Value) argType_);
                  argType_ = subBuilder.buildPartial();
                }
                argTypeCase_ = 2;
                break;
              }
            default:
              {
                // Unrecognised fields are consumed and dropped; skipField returns false on an
                // end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
          }
        } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
          // Errors leave as RuntimeException because the constructor declares no checked
          // exceptions; PARSER unwraps them. setUnfinishedMessage attaches this partly filled
          // object so Builder.mergeFrom can keep what was read.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage())
                  .setUnfinishedMessage(this));
        }
      } while (!done);
    } finally {
      // Runs whether or not parsing failed, so the unfinished message attached to an exception is
      // finalised too.
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return QueryProto.internal_static_google_datastore_v1_GqlQueryParameter_descriptor;
  }

  public static GqlQueryParameter parseFrom(ByteString data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GqlQueryParameter parseFrom(
      ByteString data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GqlQueryParameter parseFrom(byte[] data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GqlQueryParameter parseFrom(
      byte[] data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GqlQueryParameter parseFrom(InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }

  public static GqlQueryParameter parseFrom(
      InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static GqlQueryParameter parseDelimitedFrom(InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static GqlQueryParameter parseDelimitedFrom(
      InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static GqlQueryParameter parseFrom(
      CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Starts from the default instance, whose toBuilder returns an empty Builder without a merge.
   */
  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }

  /**
   * Copies the prototype's set member into a new builder; a default prototype yields an empty
   * builder because mergeFrom returns early on it.
   */
  public static Builder newBuilder(GqlQueryParameter prototype) {
    return defaultInstance.toBuilder().mergeFrom(prototype);
  }

  public static GqlQueryParameter parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }

  public static GqlQueryParameter getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Throws IllegalArgumentException only if argTypeCase_ held a number other than 0, 2 or 3, which
   * none of these methods assign.
   */
  public ArgTypeCase getArgTypeCase() {
    return ArgTypeCase.valueOf(argTypeCase_);
  }

  /**
   * Never returns null: when the cursor or no member is set it returns the shared empty Value, so
   * callers need getArgTypeCase to tell an empty value from an absent one.
   */
  public Value getValue() {
    if (argTypeCase_ == 2) {
      return (Value) argType_;
    }
    return Value.getDefaultInstance();
  }

  public ValueOrBuilder getValueOrBuilder() {
    if (argTypeCase_ == 2) {
      return (Value) argType_;
    }
    return Value.getDefaultInstance();
  }

  /**
   * Same rule as getValue: ByteString.EMPTY stands for both an empty cursor and an unset one.
   */
  public ByteString getCursor() {
    if (argTypeCase_ == 3) {
      return (ByteString) argType_;
    }
    return ByteString.EMPTY;
  }

  public GqlQueryParameter getDefaultInstanceForType() {
    return defaultInstance;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return QueryProto.internal_static_google_datastore_v1_GqlQueryParameter_fieldAccessorTable
        .ensureFieldAccessorsInitialized(GqlQueryParameter.class, Builder.class);
  }

  public Parser<GqlQueryParameter> getParserForType() {
    return PARSER;
  }

  /**
   * No field is required, so the check always succeeds; the byte cache keeps the 1/0/-1
   * convention.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * At most one branch runs, since the case holds a single number; an unset oneof writes zero
   * bytes.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (argTypeCase_ == 2) {
      output.writeMessage(2, (Value) argType_);
    }
    if (argTypeCase_ == 3) {
      output.writeBytes(3, (ByteString) argType_);
    }
  }

  /**
   * Example: a 10-byte cursor costs 1 tag byte, 1 length byte and 10 data bytes, so 12; the result
   * is stored so later calls skip the computation.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (argTypeCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (Value) argType_);
    }
    if (argTypeCase_ == 3) {
      size += CodedOutputStream.computeBytesSize(3, (ByteString) argType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  protected MutableMessage internalMutableDefault() {
    if (mutableDefault == null) {
      mutableDefault =
          internalMutableDefault(
              "com.google.appengine.repackaged.com.google.datastore.v1.proto1api.GqlQueryParameter");
    }
    return mutableDefault;
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * The default instance gets a plain new Builder; any other instance is copied in through
   * mergeFrom.
   */
  public Builder toBuilder() {
    return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Always empty, matching the parse constructor, which drops unknown fields.
   */
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Maps oneof field numbers to constants; getNumber returns the same number that argTypeCase_
   * stores.
   */
  public enum ArgTypeCase implements Internal.EnumLite {
    VALUE(2),
    CURSOR(3),
    ARGTYPE_NOT_SET(0);

    private int value = 0;

    ArgTypeCase(int value) {
      this.value = value;
    }

    /**
     * Takes the field number, not a name; 0, 2 and 3 are the only accepted values.
     */
    public static ArgTypeCase valueOf(int value) {
      ArgTypeCase result = null;
      switch (value) {
        case 2:
          result = VALUE;
          break;
        case 3:
          result = CURSOR;
          break;
        case 0:
          result = ARGTYPE_NOT_SET;
          break;
      }
      if (result == null) {
        throw new IllegalArgumentException("Value is undefined for this oneof enum.");
      }
      return result;
    }

    public int getNumber() {
      return this.value;
    }
  }

  /**
   * Mutable counterpart with the same argTypeCase_/argType_ pair. Once getValueBuilder has been
   * called, the Value lives in valueBuilder_ and argType_ is null while the case is 2, so each
   * Value accessor checks valueBuilder_ first.
   */
  public static final class Builder
      extends GeneratedMessage.Builder<Builder>
      implements GqlQueryParameterOrBuilder {
    private int argTypeCase_ = 0;
    private Object argType_;
    /**
     * Created lazily by getValueFieldBuilder and kept for the builder's life, even after the case
     * switches to the cursor.
     */
    private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;

    public static final Descriptors.Descriptor getDescriptor() {
      return QueryProto.internal_static_google_datastore_v1_GqlQueryParameter_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return QueryProto.internal_static_google_datastore_v1_GqlQueryParameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GqlQueryParameter.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (GqlQueryParameter.alwaysUseFieldBuilders) {}
    }

    /**
     * Resets the oneof to unset but leaves valueBuilder_ in place; getValue still returns the
     * default Value because the case is 0.
     */
    public Builder clear() {
      super.clear();
      argTypeCase_ = 0;
      argType_ = null;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return QueryProto.internal_static_google_datastore_v1_GqlQueryParameter_descriptor;
    }

    public GqlQueryParameter getDefaultInstanceForType() {
      return GqlQueryParameter.getDefaultInstance();
    }

    public GqlQueryParameter build() {
      GqlQueryParameter result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies only the set member: for case 2 the nested builder's build result when one exists,
     * otherwise the stored Value; for case 3 the ByteString is shared, since ByteString cannot be
     * changed.
     */
    public GqlQueryParameter buildPartial() {
      GqlQueryParameter result = new GqlQueryParameter(this);
      if (argTypeCase_ == 2) {
        if (valueBuilder_ == null) {
          result.argType_ = argType_;
        } else {
          result.argType_ = valueBuilder_.build();
        }
      }
      if (argTypeCase_ == 3) {
        result.argType_ = argType_;
      }
      result.argTypeCase_ = argTypeCase_;
      onBuilt();
      return result;
    }

    /**
     * Other message types fall back to the parent class's generic merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof GqlQueryParameter) {
        return mergeFrom((GqlQueryParameter) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * A Value is merged into any Value already set, while a cursor overwrites; an unset oneof in
     * other changes nothing, though onChanged still fires. Example: this holds cursor C and other
     * holds value V, so the result holds V with case 2.
     */
    public Builder mergeFrom(GqlQueryParameter other) {
      if (other == GqlQueryParameter.getDefaultInstance()) return this;
      switch (other.getArgTypeCase()) {
        case VALUE:
          {
            mergeValue(other.getValue());
            break;
          }
        case CURSOR:
          {
            setCursor(other.getCursor());
            break;
          }
      }
      onChanged();
      return this;
    }

    /**
     * Always true because the message has no required fields, so build never throws for missing
     * fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * If parsing fails part way, the fields read before the error are still merged into this
     * builder in the finally block, and then the exception is rethrown.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      GqlQueryParameter parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GqlQueryParameter) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public ArgTypeCase getArgTypeCase() {
      return ArgTypeCase.valueOf(argTypeCase_);
    }

    /**
     * Unsets whichever member is held; valueBuilder_ is not cleared here.
     */
    public Builder clearArgType() {
      argTypeCase_ = 0;
      argType_ = null;
      onChanged();
      return this;
    }

    /**
     * Reads from valueBuilder_ once it exists, because argType_ was set to null when the Value
     * moved there.
     */
    public Value getValue() {
      if (valueBuilder_ == null) {
        if (argTypeCase_ == 2) {
          return (Value) argType_;
        }
        return Value.getDefaultInstance();
      } else {
        if (argTypeCase_ == 2) {
          return valueBuilder_.getMessage();
        }
        return Value.getDefaultInstance();
      }
    }

    /**
     * Replaces any held member, including a cursor, and sets the case to 2; with a field builder
     * active the Value goes to it instead of argType_.
     */
    public Builder setValue(Value value) {
      if (valueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        argType_ = value;
        onChanged();
      } else {
        valueBuilder_.setMessage(value);
      }
      argTypeCase_ = 2;
      return this;
    }

    /**
     * Builds builderForValue once, now, so later changes to that builder do not reach this one.
     */
    public Builder setValue(Value.Builder builderForValue) {
      if (valueBuilder_ == null) {
        argType_ = builderForValue.build();
        onChanged();
      } else {
        valueBuilder_.setMessage(builderForValue.build());
      }
      argTypeCase_ = 2;
      return this;
    }

    /**
     * Merges field by field only when a non-default Value is already held; otherwise value
     * replaces the current member. Example: with a cursor set, mergeValue(v) drops the cursor and
     * stores v.
     */
    public Builder mergeValue(Value value) {
      if (valueBuilder_ == null) {
        if (argTypeCase_ == 2 && argType_ != Value.getDefaultInstance()) {
          argType_ = Value.newBuilder((Value) argType_).mergeFrom(value).buildPartial();
        } else {
          argType_ = value;
        }
        onChanged();
      } else {
        if (argTypeCase_ == 2) {
          valueBuilder_.mergeFrom(value);
        } else {
          valueBuilder_.setMessage(value);
        }
      }
      argTypeCase_ = 2;
      return this;
    }

    /**
     * When a field builder exists it is cleared even if the case is not 2, but the oneof is reset
     * only when the value was the set member, so a held cursor survives.
     */
    public Builder clearValue() {
      if (valueBuilder_ == null) {
        if (argTypeCase_ == 2) {
          argTypeCase_ = 0;
          argType_ = null;
          onChanged();
        }
      } else {
        if (argTypeCase_ == 2) {
          argTypeCase_ = 0;
          argType_ = null;
        }
        valueBuilder_.clear();
      }
      return this;
    }

    /**
     * Calling this selects the value member: a held cursor is discarded and an empty Value is
     * edited instead.
     */
    public Value.Builder getValueBuilder() {
      return getValueFieldBuilder().getBuilder();
    }

    public ValueOrBuilder getValueOrBuilder() {
      if ((argTypeCase_ == 2) && (valueBuilder_ != null)) {
        return valueBuilder_.getMessageOrBuilder();
      } else {
        if (argTypeCase_ == 2) {
          return (Value) argType_;
        }
        return Value.getDefaultInstance();
      }
    }

    /**
     * Moves the current Value, or an empty one if another member was set, into a new
     * SingleFieldBuilder and nulls argType_, so from then on the nested builder owns the value.
     */
    private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder() {
      if (valueBuilder_ == null) {
        if (!(argTypeCase_ == 2)) {
          argType_ = Value.getDefaultInstance();
        }
        valueBuilder_ =
            new SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder>(
                (Value) argType_, getParentForChildren(), isClean());
        argType_ = null;
      }
      argTypeCase_ = 2;
      onChanged();
      return valueBuilder_;
    }

    public ByteString getCursor() {
      if (argTypeCase_ == 3) {
        return (ByteString) argType_;
      }
      return ByteString.EMPTY;
    }

    /**
     * Rejects null and replaces any held Value; valueBuilder_ keeps its old content, but the
     * getters ignore it while the case is 3.
     */
    public Builder setCursor(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      argTypeCase_ = 3;
      argType_ = value;
      onChanged();
      return this;
    }

    /**
     * Does nothing unless the cursor is the set member.
     */
    public Builder clearCursor() {
      if (argTypeCase_ == 3) {
        argTypeCase_ = 0;
        argType_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * Unknown fields are discarded: this method and mergeUnknownFields return the builder
     * unchanged.
     */
    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return this;
    }

    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return this;
    }
  }
}

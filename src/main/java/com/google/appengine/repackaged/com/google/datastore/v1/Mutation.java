/*
 * Represents one datastore write as an immutable protocol buffer message holding an operation
 * number and at most one argument, either a Key or an Entity, kept in a shared slot whose active
 * kind is tracked by a case number. Bytes enter through the static parseFrom methods, which go
 * through PARSER into the private parsing constructor. They leave through writeTo, whose total
 * size getSerializedSize computes once and caches. Instances are assembled with the nested
 * Builder, which keeps its own copy of the same fields, may hand the argument to a lazily created
 * nested field builder, and copies everything into a fresh message in buildPartial. Fields this
 * class does not know are skipped when read and never kept, so re-serializing a parsed message
 * drops them.
 */
package com.google.appengine.repackaged.com.google.datastore.v1;

import com.google.appengine.repackaged.com.google.protobuf.AbstractParser;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Internal;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;
import com.google.appengine.repackaged.com.google.protobuf.SingleFieldBuilder;
import com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * A mutation to apply to an entity.
 * </pre>
 *
 * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Mutation}
 */
public  final class Mutation extends
    GeneratedMessage implements
    MutationOrBuilder {
  // Use Mutation.newBuilder() to construct.
  private Mutation(GeneratedMessage.Builder builder) {
    // The base constructor receives the builder, but op_, argType_ and argTypeCase_ are filled in
    // afterwards by buildPartial, which assigns them on the new instance directly.
    super(builder);
  }
  private Mutation() {
    // Zero is the OPERATION_UNSPECIFIED number, so a fresh message, including DEFAULT_INSTANCE,
    // reports that operation and writes no op field.
    op_ = 0;
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Always returns the empty set: the parser skips unknown tags instead of recording them, and
    // the Builder's unknown-field setters ignore their argument, so no unknown data reaches a
    // message.
    return UnknownFieldSet.getDefaultInstance();
  }
  private Mutation(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Starts from the no-argument defaults, so fields missing from the input keep op 0 and no
    // argument case.
    this();
    boolean done = false;
    try {
      while (!done) {
        // Each tag packs the field number and wire type as (field << 3) | type; a tag of zero
        // means the end of the input has been reached.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // skipField returns false on an end-group tag, which ends this message; any other
            // unknown field is read past and discarded.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is (1 << 3) | 0: field 1 with varint wire type, the op field.
          case 8: {
            int rawValue = input.readEnum();

            // The raw number is stored without checking it against Operation, so a value such as 7
            // is kept, written back out as 7 by writeTo and reported as UNRECOGNIZED by getOp.
            op_ = rawValue;
            break;
          }
          // Tag 18 is (2 << 3) | 2: field 2, length-delimited, the key argument.
          case 18: {
            com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder subBuilder = null;
            // When a key was already read earlier in the same input, the new one is merged into it
            // rather than replacing it, following the protobuf rule that repeated occurrences of a
            // message field merge.
            if (argTypeCase_ == 2) {
              subBuilder = ((com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_).toBuilder();
            }
            argType_ =
                input.readMessage(com.google.appengine.repackaged.com.google.datastore.v1.Key.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_);
              argType_ = subBuilder.buildPartial();
            }
            // Setting the case only after the read means a key arriving after an entity replaces
            // the entity: the oneof keeps just the last member seen.
            argTypeCase_ = 2;
            break;
          }
          // Tag 26 is (3 << 3) | 2: field 3, length-delimited, the entity argument, merged with an
          // earlier entity from the same input in the same way as the key.
          case 26: {
            com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder subBuilder = null;
            if (argTypeCase_ == 3) {
              subBuilder = ((com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_).toBuilder();
            }
            argType_ =
                input.readMessage(com.google.appengine.repackaged.com.google.datastore.v1.Entity.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_);
              argType_ = subBuilder.buildPartial();
            }
            argTypeCase_ = 3;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Errors leave the constructor wrapped in RuntimeException with the partly filled message
      // attached; PARSER unwraps them back into InvalidProtocolBufferException.
      throw new RuntimeException(e.setUnfinishedMessage(this));
    } catch (IOException e) {
      // Plain I/O failures are turned into InvalidProtocolBufferException first, so the unwrapping
      // in PARSER handles both kinds alike.
      throw new RuntimeException(
          new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and failure alike, so the partial message attached to an exception is
      // finalized too.
      this.makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is owned by DatastoreProto; the reflection-based accessors in
    // GeneratedMessage read fields through it.
    return com.google.appengine.repackaged.com.google.datastore.v1.DatastoreProto.internal_static_google_datastore_v1_Mutation_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the table to this class and its Builder on first use,
    // which reflective field access needs before it can read or set anything.
    return com.google.appengine.repackaged.com.google.datastore.v1.DatastoreProto.internal_static_google_datastore_v1_Mutation_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.appengine.repackaged.com.google.datastore.v1.Mutation.class, com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Builder.class);
  }

  public static final int OP_FIELD_NUMBER = 1;
  private int op_;
  /**
   * <pre>
   * The mutation operation.
   * </pre>
   *
   * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
   */
  public int getOpValue() {
    // Returns the stored number as-is, including numbers outside Operation, so callers can see
    // values that getOp collapses to UNRECOGNIZED.
    return op_;
  }
  /**
   * <pre>
   * The mutation operation.
   * </pre>
   *
   * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
   */
  public com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation getOp() {
    // valueOf returns null for numbers without a constant; that case maps to UNRECOGNIZED instead
    // of null.
    com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation result = com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.valueOf(op_);
    return result == null ? com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.UNRECOGNIZED : result;
  }

  /**
   * argTypeCase_ says what argType_ holds: 0 nothing, 2 a Key, 3 an Entity, matching the field
   * numbers; each reader casts argType_ only after checking this value.
   */
  private int argTypeCase_ = 0;
  private Object argType_;
  public ArgTypeCase
      getArgTypeCase() {
    // Throws IllegalArgumentException for any case number other than 0, 2 or 3.
    return ArgTypeCase.valueOf(
        argTypeCase_);
  }

  public static final int KEY_FIELD_NUMBER = 2;
  /**
   * <pre>
   * The key argument, set when the arg_type case is KEY.
   * </pre>
   *
   * <code>.google.datastore.v1.Key key = 2;</code>
   */
  public com.google.appengine.repackaged.com.google.datastore.v1.Key getKey() {
    // When another argument kind is active, the Key default instance comes back instead of null,
    // so getArgTypeCase is the way to tell an unset key from an empty one.
    if (argTypeCase_ == 2) {
       return (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_;
    }
    return com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
  }
  /**
   * <pre>
   * The key argument, set when the arg_type case is KEY.
   * </pre>
   *
   * <code>.google.datastore.v1.Key key = 2;</code>
   */
  public com.google.appengine.repackaged.com.google.datastore.v1.KeyOrBuilder getKeyOrBuilder() {
    // A built message has no nested builder, so the stored Key itself serves as the read-only
    // view.
    if (argTypeCase_ == 2) {
       return (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_;
    }
    return com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
  }

  public static final int ENTITY_FIELD_NUMBER = 3;
  /**
   * <pre>
   * The entity argument, set when the arg_type case is ENTITY.
   * </pre>
   *
   * <code>.google.datastore.v1.Entity entity = 3;</code>
   */
  public com.google.appengine.repackaged.com.google.datastore.v1.Entity getEntity() {
    // Same rule as getKey: a default Entity comes back whenever case 3 is not active.
    if (argTypeCase_ == 3) {
       return (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_;
    }
    return com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
  }
  /**
   * <pre>
   * The entity argument, set when the arg_type case is ENTITY.
   * </pre>
   *
   * <code>.google.datastore.v1.Entity entity = 3;</code>
   */
  public com.google.appengine.repackaged.com.google.datastore.v1.EntityOrBuilder getEntityOrBuilder() {
    if (argTypeCase_ == 3) {
       return (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_;
    }
    return com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
  }

  /**
   * Names the oneof's case numbers; each constant's number equals the field number of the member
   * it stands for, with 0 meaning no member is set.
   */
  public enum ArgTypeCase
      implements Internal.EnumLite {
    KEY(2),
    ENTITY(3),
    ARGTYPE_NOT_SET(0);
    private int value = 0;
    private ArgTypeCase(int value) {
      this.value = value;
    }

    public static ArgTypeCase valueOf(int value) {
      switch (value) {
        case 2: return KEY;
        case 3: return ENTITY;
        case 0: return ARGTYPE_NOT_SET;
        default: throw new IllegalArgumentException("Value is undefined for this oneof enum.");
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * <pre>
   * The operation to execute.
   * </pre>
   *
   * Protobuf enum {@code com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation}
   */
  public enum Operation
      implements ProtocolMessageEnum {
    /**
     * <code>OPERATION_UNSPECIFIED = 0;</code>
     */
    OPERATION_UNSPECIFIED(0, 0),
    /**
     * <code>INSERT = 1;</code>
     */
    INSERT(1, 1),
    /**
     * <code>UPDATE = 2;</code>
     */
    UPDATE(2, 2),
    /**
     * <code>UPSERT = 3;</code>
     */
    UPSERT(3, 3),
    /**
     * <code>DELETE = 4;</code>
     */
    DELETE(4, 4),
    /**
     * UNRECOGNIZED is what getOp returns for numbers that have no constant; its index and value of
     * -1 make getNumber throw.
     */
    UNRECOGNIZED(-1, -1),
    ;

    /**
     * <code>OPERATION_UNSPECIFIED = 0;</code>
     */
    public static final int OPERATION_UNSPECIFIED_VALUE = 0;
    /**
     * <code>INSERT = 1;</code>
     */
    public static final int INSERT_VALUE = 1;
    /**
     * <code>UPDATE = 2;</code>
     */
    public static final int UPDATE_VALUE = 2;
    /**
     * <code>UPSERT = 3;</code>
     */
    public static final int UPSERT_VALUE = 3;
    /**
     * <code>DELETE = 4;</code>
     */
    public static final int DELETE_VALUE = 4;


    /**
     * Throws for UNRECOGNIZED because it has no wire number, so setOp(UNRECOGNIZED) fails here
     * instead of storing -1.
     */
    public final int getNumber() {
      if (index == -1) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for unknown numbers; callers such as getOp do that mapping
     * themselves.
     */
    public static Operation valueOf(int value) {
      switch (value) {
        case 0: return OPERATION_UNSPECIFIED;
        case 1: return INSERT;
        case 2: return UPDATE;
        case 3: return UPSERT;
        case 4: return DELETE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Operation>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup used by the protobuf runtime to turn wire numbers into constants; it gives null for
     * unknown numbers just as valueOf(int) does.
     */
    private static Internal.EnumLiteMap<Operation>
        internalValueMap =
          new Internal.EnumLiteMap<Operation>() {
            public Operation findValueByNumber(int number) {
              return Operation.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses index as the position in the descriptor's value list, which matches the declaration
      // order of the five named constants.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Operation is the first enum type, at position 0, among those nested in the Mutation
      // descriptor.
      return com.google.appengine.repackaged.com.google.datastore.v1.Mutation.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values() so valueOf(descriptor) indexes an array instead of cloning a new one
     * per call.
     */
    private static final Operation[] VALUES = values();

    public static Operation valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // A descriptor index of -1 marks a value with no matching constant, returned as
      // UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Relies on descriptor index i matching the constant declared at position i, e.g. index 4
      // gives DELETE.
      return VALUES[desc.getIndex()];
    }

    /**
     * index is the position in the descriptor, value the wire number; the two are equal for every
     * constant listed above.
     */
    private final int index;
    private final int value;

    private Operation(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  /**
   * Cached result of isInitialized: -1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * No field of this message is required, so the check ends in true and caches 1.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A scalar at its default is not written, so op 0 produces no bytes and reads back as 0 from
    // the constructor's defaults.
    if (op_ != com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.OPERATION_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, op_);
    }
    // At most one of these two branches runs because argTypeCase_ holds a single value; nothing is
    // written when no argument is set.
    if (argTypeCase_ == 2) {
      output.writeMessage(2, (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_);
    }
    if (argTypeCase_ == 3) {
      output.writeMessage(3, (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_);
    }
  }

  private int memoizedSerializedSize = -1;
  /**
   * Mirrors writeTo field by field; the result is cached because the message does not change after
   * construction, and -1 means not yet computed.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (op_ != com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.OPERATION_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, op_);
    }
    if (argTypeCase_ == 2) {
      size += CodedOutputStream
        .computeMessageSize(2, (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_);
    }
    if (argTypeCase_ == 3) {
      size += CodedOutputStream
        .computeMessageSize(3, (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_);
    }
    // Example: op INSERT (1) with no argument costs 2 bytes, one for tag 8 and one for the varint
    // 1; a message with op 0 and no argument costs 0.
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected MutableMessage internalMutableDefault() {
    // Created on first request from the named class and then reused; the static field is volatile
    // so other threads see the finished object, though threads racing here may each create one.
    if (mutableDefault == null) {
      mutableDefault = internalMutableDefault("com.google.appengine.repackaged.com.google.datastore.v1.proto1api.Mutation");
    }

    return mutableDefault;
  }

  private static volatile MutableMessage mutableDefault = null;

  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom and parseDelimitedFrom overload delegates to PARSER, which builds the
    // message through the parsing constructor; the delimited forms first read a varint length
    // prefix.
    return PARSER.parseFrom(data);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Builders start from the default instance; toBuilder on it returns an empty Builder without a
    // merge.
    return getDefaultInstance().toBuilder();
  }
  public static Builder newBuilder(com.google.appengine.repackaged.com.google.datastore.v1.Mutation prototype) {
    // Copies the prototype's set fields into a fresh builder through mergeFrom(Mutation).
    return getDefaultInstance().toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The identity check against the shared default skips a merge that would change nothing; any
    // other message is copied field by field.
    return this == getDefaultInstance()
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent reports changes to it through onChanged, so an enclosing
    // builder learns that nested content changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A mutation to apply to an entity.
   * </pre>
   *
   * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Mutation}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      com.google.appengine.repackaged.com.google.datastore.v1.MutationOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.google.appengine.repackaged.com.google.datastore.v1.DatastoreProto.internal_static_google_datastore_v1_Mutation_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.appengine.repackaged.com.google.datastore.v1.DatastoreProto.internal_static_google_datastore_v1_Mutation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.appengine.repackaged.com.google.datastore.v1.Mutation.class, com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Builder.class);
    }

    // Construct using Mutation.newBuilder()
    private Builder() {
      // Both constructors leave op at 0 and no argument selected.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Nested field builders are created only on demand by getKeyFieldBuilder and
     * getEntityFieldBuilder; this check does no eager setup.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.appengine.repackaged.com.google.datastore.v1.Mutation.alwaysUseFieldBuilders) {
      }
    }
    public Builder clear() {
      // Resets op and the argument slot; an existing keyBuilder_ or entityBuilder_ is kept, and
      // with the case at 0 it is ignored until a setter or getter selects its case again.
      super.clear();
      op_ = 0;

      argTypeCase_ = 0;
      argType_ = null;
      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.appengine.repackaged.com.google.datastore.v1.DatastoreProto.internal_static_google_datastore_v1_Mutation_descriptor;
    }

    public com.google.appengine.repackaged.com.google.datastore.v1.Mutation getDefaultInstanceForType() {
      return com.google.appengine.repackaged.com.google.datastore.v1.Mutation.getDefaultInstance();
    }

    public com.google.appengine.repackaged.com.google.datastore.v1.Mutation build() {
      // isInitialized always returns true for this type, so build never throws for a Mutation and
      // behaves like buildPartial.
      com.google.appengine.repackaged.com.google.datastore.v1.Mutation result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public com.google.appengine.repackaged.com.google.datastore.v1.Mutation buildPartial() {
      // Copies the builder's state into a new message; the Key or Entity placed there is a built
      // message, so later edits to this builder do not reach the result.
      com.google.appengine.repackaged.com.google.datastore.v1.Mutation result = new com.google.appengine.repackaged.com.google.datastore.v1.Mutation(this);
      result.op_ = op_;
      if (argTypeCase_ == 2) {
        // When a nested field builder owns the key, argType_ is null and the value has to come
        // from keyBuilder_.build().
        if (keyBuilder_ == null) {
          result.argType_ = argType_;
        } else {
          result.argType_ = keyBuilder_.build();
        }
      }
      if (argTypeCase_ == 3) {
        if (entityBuilder_ == null) {
          result.argType_ = argType_;
        } else {
          result.argType_ = entityBuilder_.build();
        }
      }
      // The case is copied on its own, so a result with case 0 keeps argType_ null.
      result.argTypeCase_ = argTypeCase_;
      onBuilt();
      return result;
    }

    public Builder mergeFrom(Message other) {
      // Same-type messages take the typed field-by-field path; any other message goes through the
      // reflection-based merge in the base class.
      if (other instanceof com.google.appengine.repackaged.com.google.datastore.v1.Mutation) {
        return mergeFrom((com.google.appengine.repackaged.com.google.datastore.v1.Mutation)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.google.appengine.repackaged.com.google.datastore.v1.Mutation other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == com.google.appengine.repackaged.com.google.datastore.v1.Mutation.getDefaultInstance()) return this;
      // Only a nonzero op overwrites this builder's op; merging a message whose op is 0 keeps the
      // current one.
      if (other.op_ != 0) {
        setOpValue(other.getOpValue());
      }
      // A set argument merges into the current one if the same kind is active and replaces the
      // other kind otherwise; an unset argument leaves this builder's argument alone.
      switch (other.getArgTypeCase()) {
        case KEY: {
          mergeKey(other.getKey());
          break;
        }
        case ENTITY: {
          mergeEntity(other.getEntity());
          break;
        }
      }
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      // Always true because the message has no required fields.
      return true;
    }

    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      com.google.appengine.repackaged.com.google.datastore.v1.Mutation parsedMessage = null;
      try {
        // parsePartialFrom skips the isInitialized check, which cannot fail for this type anyway.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly read message is still merged in the finally block before the
        // exception propagates, so this builder keeps the fields read before the failure.
        parsedMessage = (com.google.appengine.repackaged.com.google.datastore.v1.Mutation) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder-side copy of the oneof slot; while a nested field builder exists for the active
     * case, argType_ is null and the value lives in that builder.
     */
    private int argTypeCase_ = 0;
    private Object argType_;
    public ArgTypeCase
        getArgTypeCase() {
      return ArgTypeCase.valueOf(
          argTypeCase_);
    }

    /**
     * Resets only the case and the slot; keyBuilder_ and entityBuilder_ survive and stay ignored
     * until their case is selected again.
     */
    public Builder clearArgType() {
      argTypeCase_ = 0;
      argType_ = null;
      onChanged();
      return this;
    }


    private int op_ = 0;
    /**
     * <pre>
     * The mutation operation.
     * </pre>
     *
     * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
     */
    public int getOpValue() {
      return op_;
    }
    /**
     * <pre>
     * The mutation operation.
     * </pre>
     *
     * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
     */
    public Builder setOpValue(int value) {
      // Accepts any int without checking it; an unknown number is written out as-is and read back
      // by getOp as UNRECOGNIZED.
      op_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The mutation operation.
     * </pre>
     *
     * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation getOp() {
      com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation result = com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.valueOf(op_);
      return result == null ? com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The mutation operation.
     * </pre>
     *
     * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
     */
    public Builder setOp(com.google.appengine.repackaged.com.google.datastore.v1.Mutation.Operation value) {
      // null is refused before getNumber is called; UNRECOGNIZED is refused by getNumber itself.
      if (value == null) {
        throw new NullPointerException();
      }

      op_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The mutation operation.
     * </pre>
     *
     * <code>.google.datastore.v1.Mutation.Operation op = 1;</code>
     */
    public Builder clearOp() {

      // Back to 0, OPERATION_UNSPECIFIED, which writeTo leaves out of the output.
      op_ = 0;
      onChanged();
      return this;
    }

    /**
     * Created lazily by getKeyFieldBuilder; once it exists it holds the key value instead of
     * argType_, and every key accessor reads and writes through it.
     */
    private SingleFieldBuilder<
        com.google.appengine.repackaged.com.google.datastore.v1.Key, com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder, com.google.appengine.repackaged.com.google.datastore.v1.KeyOrBuilder> keyBuilder_;
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.Key getKey() {
      if (keyBuilder_ == null) {
        if (argTypeCase_ == 2) {
          return (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_;
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
      } else {
        if (argTypeCase_ == 2) {
          return keyBuilder_.getMessage();
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public Builder setKey(com.google.appengine.repackaged.com.google.datastore.v1.Key value) {
      // Without a nested builder the value is stored straight into the shared slot after a null
      // check; with one, the value is handed to that builder.
      if (keyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        argType_ = value;
        onChanged();
      } else {
        keyBuilder_.setMessage(value);
      }
      // Selecting case 2 makes any entity argument unreachable, since the oneof holds one member
      // at a time.
      argTypeCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public Builder setKey(
        com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder builderForValue) {
      if (keyBuilder_ == null) {
        // The passed builder is built right away, so later changes to builderForValue do not reach
        // this Mutation.
        argType_ = builderForValue.build();
        onChanged();
      } else {
        keyBuilder_.setMessage(builderForValue.build());
      }
      argTypeCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public Builder mergeKey(com.google.appengine.repackaged.com.google.datastore.v1.Key value) {
      if (keyBuilder_ == null) {
        // An active key that is not the default instance is merged with value field by field; if
        // no key is active, or the active key is the default, value is taken as it is.
        if (argTypeCase_ == 2 &&
            argType_ != com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance()) {
          argType_ = com.google.appengine.repackaged.com.google.datastore.v1.Key.newBuilder((com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_)
              .mergeFrom(value).buildPartial();
        } else {
          argType_ = value;
        }
        onChanged();
      } else {
        // With a nested builder, merging happens only when a key is already active; otherwise
        // value replaces whatever that builder held.
        if (argTypeCase_ == 2) {
          keyBuilder_.mergeFrom(value);
        } else {
          keyBuilder_.setMessage(value);
        }
      }
      argTypeCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public Builder clearKey() {
      // Leaves the oneof untouched when another argument kind is active, so clearKey never removes
      // an entity.
      if (keyBuilder_ == null) {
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
        // The nested builder is cleared even when the key was not active, so a later getKeyBuilder
        // starts empty.
        keyBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder getKeyBuilder() {
      // Selects the key case as a side effect, so calling this alone turns an entity argument into
      // an empty key.
      return getKeyFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.KeyOrBuilder getKeyOrBuilder() {
      // With a nested builder, the returned view follows edits made through getKeyBuilder without
      // building a message.
      if ((argTypeCase_ == 2) && (keyBuilder_ != null)) {
        return keyBuilder_.getMessageOrBuilder();
      } else {
        if (argTypeCase_ == 2) {
          return (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_;
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The key argument, set when the arg_type case is KEY.
     * </pre>
     *
     * <code>.google.datastore.v1.Key key = 2;</code>
     */
    private SingleFieldBuilder<
        com.google.appengine.repackaged.com.google.datastore.v1.Key, com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder, com.google.appengine.repackaged.com.google.datastore.v1.KeyOrBuilder>
        getKeyFieldBuilder() {
      // On first use the current key, or the default Key when another case is active, seeds the
      // new SingleFieldBuilder, and argType_ is then nulled so the builder is the only holder of
      // the value.
      if (keyBuilder_ == null) {
        if (!(argTypeCase_ == 2)) {
          argType_ = com.google.appengine.repackaged.com.google.datastore.v1.Key.getDefaultInstance();
        }
        keyBuilder_ = new SingleFieldBuilder<
            com.google.appengine.repackaged.com.google.datastore.v1.Key, com.google.appengine.repackaged.com.google.datastore.v1.Key.Builder, com.google.appengine.repackaged.com.google.datastore.v1.KeyOrBuilder>(
                (com.google.appengine.repackaged.com.google.datastore.v1.Key) argType_,
                getParentForChildren(),
                isClean());
        argType_ = null;
      }
      // Runs even when the builder already existed, so every call selects case 2 and drops an
      // entity argument.
      argTypeCase_ = 2;
      onChanged();
      return keyBuilder_;
    }

    /**
     * Entity counterpart of keyBuilder_, created by getEntityFieldBuilder and from then on holding
     * the entity instead of argType_.
     */
    private SingleFieldBuilder<
        com.google.appengine.repackaged.com.google.datastore.v1.Entity, com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder, com.google.appengine.repackaged.com.google.datastore.v1.EntityOrBuilder> entityBuilder_;
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.Entity getEntity() {
      if (entityBuilder_ == null) {
        if (argTypeCase_ == 3) {
          return (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_;
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
      } else {
        if (argTypeCase_ == 3) {
          return entityBuilder_.getMessage();
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public Builder setEntity(com.google.appengine.repackaged.com.google.datastore.v1.Entity value) {
      // Same two paths as setKey: direct storage after a null check, or handoff to the nested
      // builder; either way case 3 becomes active.
      if (entityBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        argType_ = value;
        onChanged();
      } else {
        entityBuilder_.setMessage(value);
      }
      argTypeCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public Builder setEntity(
        com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder builderForValue) {
      if (entityBuilder_ == null) {
        // Built immediately, so later changes to builderForValue are not seen here.
        argType_ = builderForValue.build();
        onChanged();
      } else {
        entityBuilder_.setMessage(builderForValue.build());
      }
      argTypeCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public Builder mergeEntity(com.google.appengine.repackaged.com.google.datastore.v1.Entity value) {
      if (entityBuilder_ == null) {
        // An active entity that is not the default instance is merged with value through
        // Entity.Builder.mergeFrom; otherwise value replaces the slot.
        if (argTypeCase_ == 3 &&
            argType_ != com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance()) {
          argType_ = com.google.appengine.repackaged.com.google.datastore.v1.Entity.newBuilder((com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_)
              .mergeFrom(value).buildPartial();
        } else {
          argType_ = value;
        }
        onChanged();
      } else {
        // With a nested builder, an active entity is merged in place, while a key or empty slot is
        // replaced by value.
        if (argTypeCase_ == 3) {
          entityBuilder_.mergeFrom(value);
        } else {
          entityBuilder_.setMessage(value);
        }
      }
      argTypeCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public Builder clearEntity() {
      // Leaves a key argument alone when case 3 is not active.
      if (entityBuilder_ == null) {
        if (argTypeCase_ == 3) {
          argTypeCase_ = 0;
          argType_ = null;
          onChanged();
        }
      } else {
        if (argTypeCase_ == 3) {
          argTypeCase_ = 0;
          argType_ = null;
        }
        // Cleared even when the entity was not active, so a later getEntityBuilder starts empty.
        entityBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder getEntityBuilder() {
      // Like getKeyBuilder, this selects case 3 and drops a key argument if one was set.
      return getEntityFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    public com.google.appengine.repackaged.com.google.datastore.v1.EntityOrBuilder getEntityOrBuilder() {
      if ((argTypeCase_ == 3) && (entityBuilder_ != null)) {
        return entityBuilder_.getMessageOrBuilder();
      } else {
        if (argTypeCase_ == 3) {
          return (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_;
        }
        return com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The entity argument, set when the arg_type case is ENTITY.
     * </pre>
     *
     * <code>.google.datastore.v1.Entity entity = 3;</code>
     */
    private SingleFieldBuilder<
        com.google.appengine.repackaged.com.google.datastore.v1.Entity, com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder, com.google.appengine.repackaged.com.google.datastore.v1.EntityOrBuilder>
        getEntityFieldBuilder() {
      // Mirrors getKeyFieldBuilder: seeds the nested builder with the current entity, or the
      // default Entity when another case is active, then nulls the slot.
      if (entityBuilder_ == null) {
        if (!(argTypeCase_ == 3)) {
          argType_ = com.google.appengine.repackaged.com.google.datastore.v1.Entity.getDefaultInstance();
        }
        entityBuilder_ = new SingleFieldBuilder<
            com.google.appengine.repackaged.com.google.datastore.v1.Entity, com.google.appengine.repackaged.com.google.datastore.v1.Entity.Builder, com.google.appengine.repackaged.com.google.datastore.v1.EntityOrBuilder>(
                (com.google.appengine.repackaged.com.google.datastore.v1.Entity) argType_,
                getParentForChildren(),
                isClean());
        argType_ = null;
      }
      // Every call selects case 3, whether or not the nested builder was just created.
      argTypeCase_ = 3;
      onChanged();
      return entityBuilder_;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Unknown fields are dropped rather than stored, consistent with the message's
      // getUnknownFields returning an empty set.
      return this;
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Discards its argument too, so merging in a message never carries unknown fields over.
      return this;
    }
  }

  private static final com.google.appengine.repackaged.com.google.datastore.v1.Mutation DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor: op 0 and no argument. toBuilder and
    // Builder.mergeFrom compare against it by identity, so it has to stay one shared instance.
    DEFAULT_INSTANCE = new com.google.appengine.repackaged.com.google.datastore.v1.Mutation();
  }

  public static com.google.appengine.repackaged.com.google.datastore.v1.Mutation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<Mutation>
      PARSER = new AbstractParser<Mutation>() {
              public Mutation parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                try {
                  // Each parse creates a new message through the parsing constructor.
                  return new Mutation(input, extensionRegistry);
                } catch (RuntimeException e) {
                  // The parsing constructor wraps parse errors in RuntimeException.
                  if (e.getCause() instanceof InvalidProtocolBufferException) {
                    // Restores the checked exception the constructor had to wrap, keeping the
                    // unfinished message attached for Builder.mergeFrom to recover.
                    throw (InvalidProtocolBufferException) e.getCause();
                  }
                  // Any other runtime failure propagates unchanged.
                  throw e;
                }
              }
          }
    ;

  @java.lang.Override
  public Parser<Mutation> getParserForType() {
    return PARSER;
  }

  public com.google.appengine.repackaged.com.google.datastore.v1.Mutation getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  
  private static final long serialVersionUID = 0L;
}

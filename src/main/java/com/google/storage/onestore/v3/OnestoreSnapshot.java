/*
 * Defines a protocol-buffer message that carries one required 64-bit value, ts, as field 1, along
 * with any tags it does not recognise, and hand-codes its encoding, parsing, equality and hashing.
 * Bit 1 of the private presence int records whether ts was set. mergeFrom, equals, hashCode and
 * isInitialized all check that bit, while encodingSize and outputTo always include ts. merge reads
 * tags from a ProtocolSource, stores field 1, and sends every other tag into a lazily created
 * UninterpretedTags. A frozen default instance backs getDefaultInstance and the shared PARSER, and
 * two nested holders build the type description and the field accessor table on first use.
 */
package com.google.storage.onestore.v3;

import com.google.appengine.repackaged.com.google.io.protocol.MessageAppender;
import com.google.appengine.repackaged.com.google.io.protocol.Proto2ParserAdapter;
import com.google.appengine.repackaged.com.google.io.protocol.Protocol;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessageEnum;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolSink;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolSource;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolSupport;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolType;
import com.google.appengine.repackaged.com.google.io.protocol.UninterpretedTags;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

import java.util.Arrays;

public class OnestoreSnapshot {

  public static class Snapshot 
      extends ProtocolMessage<Snapshot> {
    
    private static final long serialVersionUID = 1;
  
    /**
     * Matches the field number 1 under which ts is written.
     */
    public static final int kts = 1;
  
    public static final String style;
  
    public static final String style_content_type;
  
    /**
     * Filled in the static block: index 0 holds "ErrorCode" and index 1 is empty.
     */
    public static final String[] text = new String[2];
  
    /**
     * Assigned in the static block, where both entries end up 0.
     */
    public static final int[] types;
  
    public enum Status implements ProtocolMessageEnum {
      INACTIVE(0), 
      ACTIVE(1);
      
      public static final Status Status_MIN = Status.INACTIVE;
      public static final Status Status_MAX = Status.ACTIVE;
      
      private final int value;
      
      @Override
      public final int getValue() {
        return value;
      }
      
      /**
       * Maps a wire integer back to a constant; any value other than 0 or 1 yields null, so
       * callers must check for it.
       */
      public static Status valueOf(int value) {
        Status result = null;
        switch (value) {
          case 0: result = INACTIVE; break;
          case 1: result = ACTIVE; break;
        }
        return result;
      }
      

      Status(int value) {
        this.value = value;
      }

    }
  
    /**
     * Stays 0 when unset, so only hasTs, not a zero value, tells whether ts was set.
     */
    private long ts = 0L;
  
    /**
     * Null until an unknown tag is parsed or merged in, or until getUninterpretedForWrite is
     * called.
     */
    private UninterpretedTags uninterpreted;
  
  
    public final long getTs() {
        return ts;
    }
    public final boolean hasTs() {
        return (presence & 1) != 0;
    }
    
    
    public Snapshot clearTs() {
        // Clears bit 1, the only presence bit this message uses, and restores the default value.
        presence = presence & (int)(~1);
        ts = 0L;
        return this;
    }
    public Snapshot setTs(long value) {
        presence = presence | 1;
        ts = value;
        return this;
    }
  
  
  
  
    @Override
    public Snapshot mergeFrom(final Snapshot that) {
        assert(that != this);
        
        // Works on a local copy of presence and writes it back once at the end. Only fields set in
        // that overwrite this one, so an unset ts in that leaves this ts untouched.
        int thisPresence = presence;
        int thatPresence = that.presence;
  
        if ((thatPresence & 1) != 0) {
            thisPresence |= 1;
            ts = that.ts;
        }
        // Unknown tags from that are added to this message's set rather than replacing it.
        if (that.uninterpreted != null) {
          getUninterpretedForWrite().putAll(that.uninterpreted);
        }
  
        presence = thisPresence;
        
        return this;
    }
  
    @Override
    public boolean equalsIgnoreUninterpreted(final Snapshot that) {
        return equals(that, true);
    }
    
    @Override
    public boolean equals(final Snapshot that) {
        return equals(that, false);
    }
  
    @Override
    public boolean equals(final Snapshot that, boolean ignoreUninterpreted) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        
        int thisPresence = presence;
        int thatPresence = that.presence;
        // A differing presence alone makes the messages unequal, so a ts explicitly set to 0
        // differs from an unset ts, even though getTs returns 0 for both.
        if (thisPresence != thatPresence) {
          return false;
        }
  
        if (((thisPresence & 1) != 0) && ts != that.ts) {
          return false;
        }
        if (!ignoreUninterpreted
            && !UninterpretedTags.equivalent(uninterpreted, that.uninterpreted)) {
          return false;
        }
  
        return true;
    }
  
    @Override
    public boolean equals(Object that) {
        return (that instanceof Snapshot)
            && equals((Snapshot) that);
    }
  
    @Override
    public int hashCode() {
        int result = 310078705;
    
        // An unset ts subtracts 113 instead of adding a hash. A null unknown-tag set and an empty
        // one hash alike, because both skip the final step.
        if ((presence & 1) != 0) {
            result = result + ProtocolSupport.hashCode(ts);
        } else {
          result = result - 113;
        }
    
        if (uninterpreted != null && !uninterpreted.isEmpty()) {
            result = result * 31 + uninterpreted.hashCode();
        }
        return result;
    }
  
  
    
    @Override
    public boolean isInitialized() {
        
        int thisPresence = presence;
        
        // ts is declared REQUIRED in StaticHolder, so a message without bit 1 set is not
        // initialized.
        if ((thisPresence & 1) != 1) return false;
        
      
        return true;
    }
  
    @Override
    public int encodingSize() {
        int size = 0;
        
        // ts is counted even when unset, to match outputTo, which always writes it. Example: ts =
        // 300 needs two varint bytes plus one tag byte, giving 3.
        size += Protocol.varLongSize(ts);
        size++;
        
        if (uninterpreted != null) {
            size += uninterpreted.encodingSize();
        }
   
        return size;
    }
  
  
    @Override
    public int maxEncodingSize() {
        int size = 0;
        // A 64-bit varint takes at most 10 bytes; the increment adds the one tag byte.
        size += 10;    
        size++;
   
        if (uninterpreted != null) {
            size += uninterpreted.maxEncodingSize();
        }
        return size;
    }
  
  
    @Override
    public MessageAppender getMessageAppender() {
        // Appended data goes into the unknown-tag set, which is created here if it is absent.
        return getUninterpretedForWrite();
    }
  
  
    @Override
    protected Snapshot internalClear() {
        presence = 0;
        ts = 0L;
        uninterpreted = null;
        return this;
    }
    
    @Override
    public Snapshot newInstance() {
        return new Snapshot();
    }
  
    @Override
    public ProtocolType getProtocolType() {
        return StaticHolder.protocolType;
    }
  
    @Override
    protected ProtocolMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return FieldAccessorTableHolder.internal_field_accessor_table;
    }
  
    
    public static Descriptors.Descriptor getDescriptor() {
        return FieldAccessorTableHolder.internal_field_accessor_table.getDescriptor();
    }
  
    @Override
    protected String internalGetImmutableClassName() {
        return
        "com.google.appengine.repackaged.com.google.storage.onestore.v3.proto2api.OnestoreSnapshot$Snapshot"
       ;
    }
  
    @Override
    public void outputTo(ProtocolSink output) {
        // Tag byte 8 is field 1 with varint wire type 0, that is (1 << 3) | 0.
        output.putByte((byte) 8);
        output.putVarLong(ts);
      
        if (uninterpreted != null) {
            uninterpreted.put(output);
        }
    }
    
    @Override
    public boolean merge(final ProtocolSource input) {
      // Presence is gathered locally and stored after the loop, so reading ts sets bit 1 and keeps
      // any bit already set.
      int thisPresence = presence;
      boolean lastTagIsEndGroup = true;
      
      loop:
          while (input.hasRemaining()) {
              int tag = input.getVarInt();
              
              switch (tag) {
                // A zero tag ends parsing early and makes merge return false; running out of input
                // instead returns true.
                case 0:
                
                  lastTagIsEndGroup = false;
                  break loop;
        
                case 8:
                // A repeated field 1 overwrites the earlier value, so the last ts read wins.
                ts = input.getVarLong();
                thisPresence |= 1;
                break;
          
                default:
                // Every other tag is kept as raw bytes, so outputTo writes it back after ts.
                getUninterpretedForWrite().putBytes(tag, input.getUninterpreted(tag));
              }
      }
  
      presence = thisPresence;
      return lastTagIsEndGroup;
    }
    
    /**
     * Nested holder, so the ProtocolType is built only when getProtocolType or the accessor table
     * first needs it.
     */
    private static class StaticHolder {
        private static final ProtocolType protocolType =
              ProtocolType.newProtocolType(Snapshot.class,
              "",
              new ProtocolType.FieldType
              ("", "", 1, 0,
                ProtocolType.FieldBaseType.INT64, ProtocolType.Presence.REQUIRED )
              );
    }
    
    /**
     * Reads StaticHolder.protocolType, so initializing this holder also initializes StaticHolder.
     */
    private static class FieldAccessorTableHolder {
        private static final ProtocolMessage.FieldAccessorTable internal_field_accessor_table =
            new ProtocolMessage.FieldAccessorTable(Snapshot.class,
            StaticHolder.protocolType,
                  
            "com.google.appengine.repackaged.com.google.storage.onestore.v3.proto2api.OnestoreSnapshotInternalDescriptors"
                , 0 
                
            );
    }
    
    /**
     * Freezes itself and becomes immutable in its initializer. setTs, mergeFrom, merge and
     * unfreeze call ProtocolSupport.unsupportedOperation, while clearTs and freeze return the
     * instance unchanged.
     */
    public static final Snapshot IMMUTABLE_DEFAULT_INSTANCE = 
        new Snapshot()
        {
           
          private static final long serialVersionUID = 1;
         
            {
                super.freeze();
                super.makeImmutable();
            }
        
            @Override
            public Snapshot clearTs() {
                return this;
            }
  
            @Override
            public  Snapshot setTs(long value) {
												ProtocolSupport.unsupportedOperation(); return this;
            }
  
            @Override
            public Snapshot mergeFrom(final Snapshot that) {
												ProtocolSupport.unsupportedOperation(); return this;
            }
  
            @Override
            public boolean merge(final ProtocolSource input) {
												ProtocolSupport.unsupportedOperation(); return false;
            }
 
            @Override
            public Snapshot freeze() {
                return this;
            }
                
            @Override
            public Snapshot unfreeze() {
												ProtocolSupport.unsupportedOperation(); return this;
            }
            
            @Override
            public boolean isFrozen() {
                return true;
            }
        
        
        }
    ;
  
	    /**
	     * Returns the same shared frozen object on every call.
	     */
	    public static final Snapshot getDefaultInstance() {
	        return IMMUTABLE_DEFAULT_INSTANCE;
	    }

  
    @Override
    public Snapshot getDefaultInstanceForType() {
        return IMMUTABLE_DEFAULT_INSTANCE;
    }
    
    /**
     * Uses the frozen default instance as the prototype for every message it parses.
     */
    public static final Parser<Snapshot> PARSER = 
        new Proto2ParserAdapter<Snapshot>(getDefaultInstance());

    
    @Override
    public Parser<Snapshot> getParserForType() {
        return PARSER;
    }
    
    /**
     * Creates the set on first write, so messages without unknown tags keep the field null.
     */
    public UninterpretedTags getUninterpretedForWrite() {
      if (uninterpreted == null) {
        uninterpreted = new UninterpretedTags();
      }
      return uninterpreted;
    }
  

    static {
          // Runs once when Snapshot is loaded and assigns the final arrays and strings declared
          // above.
          text[0] = "ErrorCode";
          text[1] = "";
          
          types = new int[2];
    			  Arrays.fill(types, 6);
          
          types[0] = 0;
          types[1] = 0;
          
                style = "";
   
          style_content_type = "";
    }
  
    private int presence;
  

  }
  
  /**
   * Private, so the outer class, which only holds Snapshot, cannot be instantiated.
   */
  private OnestoreSnapshot() {}
}

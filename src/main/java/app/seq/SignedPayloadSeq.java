/*
 * Holds a version, optional extras and a payload, either parsed from a two- or three-element
 * sequence (mode 0) or starting empty (mode 1), and e() encodes them back according to mode. In
 * mode 0, e() writes the version, then the extras wrapped in c0_2 only when present, then the
 * payload as a W_2 over its bytes. In mode 1, e() writes the version and the extras cast to
 * B3.f_2, and adds the payload as an i3.b only when it is non-null.
 */
package app.seq;

import B3.s_2;

import a3.W_2;
import a3.Z_2;
import a3.c0_2;
import a3.f_2;
import a3.l_2;
import a3.n_2;
import a3.o_2;
import a3.r;
import a3.t_2;
import a3.w_2;

public final class SignedPayloadSeq extends l_2 {
    // 0 when parsed from a sequence, 1 when created empty; selects the encoding in e()
    public final int mode;
    public Object payload;
    public n_2 version;
    public l_2 extras;

    public SignedPayloadSeq() {
        mode = 1;
    }

    public SignedPayloadSeq(t_2 sequence) {
        mode = 0;
        // With length 2 there are no extras; with length 3 the extras sit in the middle and the
        // payload moves to index 2.
        if (sequence.size() == 2) {
            version = n_2.z(sequence.z(0));
            payload = o_2.y(sequence.z(1)).z();
            extras = null;
        } else if (sequence.size() == 3) {
            version = n_2.z(sequence.z(0));
            // The middle element is unwrapped through w_2.w before s_2.j converts it.
            extras = s_2.j(t_2.w(w_2.w(sequence.z(1)), false));
            payload = o_2.y(sequence.z(2)).z();
        } else {
            // Any other length, for example 1 or 4, is rejected.
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override
    public r e() {
        switch (mode) {
            case 0: {
                f_2 vector = new f_2(3);
                vector.a(version);
                // The cast matches what the parsing constructor stores, since s_2.j fills extras
                // in mode 0.
                s_2 extensions = (s_2) extras;
                if (extensions != null) {
                    vector.a(new c0_2(false, 0, extensions, 0));
                }
                vector.a(new W_2((byte[]) payload));
                Z_2 sequence = new Z_2(vector);
                sequence.b = -1;
                return sequence;
            }
            default: {
                f_2 vector = new f_2(3);
                vector.a(version);
                vector.a((B3.f_2) extras);
                i3.b payloadItem = (i3.b) payload;
                if (payloadItem != null) {
                    vector.a(payloadItem);
                }
                Z_2 sequence = new Z_2(vector);
                sequence.b = -1;
                return sequence;
            }
        }
    }
}

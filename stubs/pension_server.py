"""Stand-in for the DPDO pensioners app's PHP pension server, which can't be had here:
answers every endpoint the app calls from pension_data.json (next to this file).

Run: python3 stubs/pension_server.py [--port N]   (127.0.0.1, default port 8765)
The app POSTs form fields (always enc_key) to /NAME.php and gets JSON
{"call_status": "1"|"0", "msg": ...}. update_mobile.php needs the OTP that send_otp.php
last sent to the number; numbers and OTPs live in memory only, the data file is never written.
Standard library only.
"""
import argparse, json, os, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "pension_data.json"), encoding="utf-8") as fh:
    D = json.load(fh)
OFFICES = {str(o["dpdo_code"]): o for o in D["dpdo_offices"]}
BANKS = {b["bank_code"]: b["bank_name"] for b in D["banks"]}
F13 = ("pension dis_pension rate_cmt resd_pension adl_pension releif med_allow exgratia award "
       "arrear_paid amount_recovered rec_inst_it net_authorised").split()
PROFILE_TAB = "pension dis_pension adl_pension med_allow releif rate_cmt".split()
NONE = "No Record Found"
SENT = {}  # number -> the OTP last sent to it


class Fail(Exception):
    """Raised by a handler to answer call_status "0" with its own msg."""


def mobile(f):
    n = f("number")
    if not (len(n) == 10 and n.isdigit()):
        raise Fail("Invalid mobile number")
    return n


def num(v):
    try:
        return int(float(v or 0))
    except ValueError:
        return 0


def tables(recs, fields):
    """One record -> table0; two records -> table1 + table2; missing tables all "empty"."""
    empty = {k: "empty" for k in fields}
    t = [empty, empty, empty]
    if len(recs) == 1:
        t[0] = {k: recs[0].get(k, "0") for k in fields}
    else:
        t[1], t[2] = ({k: r.get(k, "0") for k in fields} for r in recs[:2])
    return {"table%d" % i: x for i, x in enumerate(t)}


def pensioner(f):
    for p in D["pensioners"]:
        if p["dpdo_code"] == f("dpdo_code") and p["ho_no"] == f("ho_no"):
            return p


def account(f, check_state=True):
    """Bank pensioner by (bank_name = bank code, acc_no); for SBI the district (state code) must match."""
    for a in D["bank_accounts"]:
        if a["bank_code"] == f("bank_name") and a["acc_no"] == f("acc_no"):
            if check_state and a["bank_code"] == "SBI" and f("district") != a["state"]:
                return None
            return a


def month(rec, f):
    return rec["months"].get("%s-%s" % (f("year"), f("month").zfill(2)))


def slip(m):
    gross = sum(num(m.get(k)) for k in ("pension", "dis_pension", "adl_pension", "releif", "med_allow", "award"))
    return {"pension": m["pension"], "gross_pension": str(gross), "addl_pension": m["adl_pension"],
            "arrear": m["arrear_paid"], "dis_pension": m["dis_pension"], "pension_cmt": m["rate_cmt"],
            "caa": m.get("caa", "0"), "recovery": m["amount_recovered"], "relief": m["releif"],
            "rec_inst_it": m["rec_inst_it"], "medical_allowance": m["med_allow"],
            "other_allowance": m["exgratia"], "gallantry_award": m["award"], "net_paid": m["net_authorised"]}


def h_dpdo_list(f):
    return [{"dpdo_code": o["dpdo_code"], "dpdo_name": o["dpdo_name"]} for o in D["dpdo_offices"]]


def h_contact_list(f):
    return [{"office": o["dpdo_name"], **{k: o[k] for k in ("city", "location", "address", "emailid", "phoneno")}}
            for o in D["dpdo_offices"]]


def h_bank_list(f):
    return D["banks"]


def h_state_list(f):
    return D["states"]


def h_pension_profile(f):
    p = pensioner(f)
    return p and {**p["profile"], "dpdo_code": p["dpdo_code"], "ho_no": p["ho_no"],
                  "dpdo_name": OFFICES[p["dpdo_code"]]["dpdo_name"], "mobile": p["mobile"]}


def h_bank_profile(f):
    a = account(f)
    keys = "bank_code acc_no name_pensioner pensioner_type cppc cppca bank_add1 bank_add2 ppo_no dob mobile".split()
    return a and {**{k: a[k] for k in keys}, "bank_name": BANKS[a["bank_code"]], **tables(a["profile"], PROFILE_TAB)}


def h_send_otp(f):
    n = mobile(f)
    otp = SENT[n] = "%06d" % secrets.randbelow(10 ** 6)
    print("SMS to %s: your OTP is %s" % (n, otp), flush=True)
    return {"otp": otp}


def h_update_mobile(f):
    n = mobile(f)
    if not f("otp") or SENT.get(n) != f("otp"):
        raise Fail("Invalid OTP")
    # district is not needed here: a bank account is found by bank code + account number alone
    rec = pensioner(f) if f("ho_no") else account(f, check_state=False)
    if not rec:
        return None
    rec["mobile"] = n
    SENT.pop(n, None)
    return "Mobile number updated"


def h_pension_changes(f):
    p = pensioner(f)
    return p and {"ppo_no": p["profile"]["ppo_no"], "pen_type": p["profile"]["pen_type"], "row": p["changes"]}


def h_pension_arrearPaid(f):
    p = pensioner(f)
    if not p:
        return None
    pr, a = p["profile"], p["arrear"]
    rows = [{"sno": i, **r} for i, r in enumerate(a["rows"], 1)]
    return {"ppo_no": pr["ppo_no"], "pen_type": pr["pen_type"], "rec_stats": pr["recstat"],
            "bank_branch_code": a["bank_branch_code"], "pension_drawn": a["pension_drawn"],
            "revised_pension": a["revised_pension"], "rank": pr["rank_for_pension"],
            "group_pension": pr["group_pension"], "dob": pr["date_of_birth"], "death": a["death"],
            "dis_degree": a["dis_degree"], "qua_service": pr["qualifying_service"], "secondTable": rows,
            "secondTableTotal": {"GTotal_due": str(sum(num(r["total_pension_due"]) for r in rows)),
                                 "GTotal_drawn": str(sum(num(r["total_pension_drawn"]) for r in rows))},
            "thirdTable": a["third"]}


def h_bank_detail(f):
    a = account(f)
    m = a and month(a, f)
    return m and {"name_pensioner": a["name_pensioner"], "bank_acc_no": a["acc_no"], **tables(m, F13)}


def h_bank_slip(f):
    # a split month (two records) is summed field by field into one slip
    a = account(f)
    m = a and month(a, f)
    if not m:
        return None
    keys = set(F13) | {"caa"}
    return slip({k: str(sum(num(r.get(k)) for r in m)) for k in keys})


def h_pension_detail(f):
    p = pensioner(f)
    m = p and month(p, f)
    return m and {**{k: m[k] for k in F13}, "bank_name": BANKS.get(p["bank_code"], p["bank_code"]),
                  "bank_acc_no": p["acc_no"]}


def h_pension_slip(f):
    p = pensioner(f)
    m = p and month(p, f)
    if not m:
        return None
    s = slip(m)
    del s["other_allowance"]
    return {"ho_no": p["ho_no"], "name_pensioner": p["profile"]["name_pensioner"], **s,
            "nidDate": p["profile"]["nid_date"], "dueDate": p["profile"]["iden_due_in"], "accountNo": p["acc_no"]}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, obj=None):
        body = json.dumps(obj).encode() if obj is not None else b""
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        url = urlsplit(self.path)
        name = url.path.rsplit("/", 1)[-1]
        fn = globals().get("h_" + name[:-4]) if name.endswith(".php") else None
        n = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(n).decode("utf-8", "replace"), keep_blank_values=True)
        if not fn:
            return self.reply(404, {"call_status": "0", "msg": "Not Found"})
        form = {**parse_qs(url.query, keep_blank_values=True), **form}
        f = lambda k: form.get(k, [""])[0].strip()
        if f("enc_key") != D["enc_key"]:
            return self.reply(200, {"call_status": "0", "msg": "Invalid key"})
        try:
            msg = fn(f)
        except Fail as e:
            return self.reply(200, {"call_status": "0", "msg": str(e)})
        self.reply(200, {"call_status": "1", "msg": msg} if msg else {"call_status": "0", "msg": NONE})

    def do_GET(self):
        self.reply(405, {"call_status": "0", "msg": "Use POST"})

    def log_message(self, *args):
        pass


def main():
    ap = argparse.ArgumentParser(description="Stand-in DPDO pension server")
    ap.add_argument("--port", type=int, default=8765)
    port = ap.parse_args().port
    ThreadingHTTPServer.allow_reuse_address = True
    srv = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("pension stand-in listening on http://127.0.0.1:%d/" % port, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()


if __name__ == "__main__":
    sys.exit(main())

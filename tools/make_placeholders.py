#!/usr/bin/env python3
"""Write small solid-colour PNG placeholders into src/main/res/drawable/.

Standard library only (zlib + struct). Each image is one filled shape
(rectangle or circle) in its own colour on a transparent background.
"""
import os
import struct
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT_DIR = os.path.join(ROOT, "src", "main", "res", "drawable")

# name: (width, height, shape, (r, g, b))
IMAGES = {
    # site icons
    "icon_bd": (48, 48, "circle", (0x29, 0x32, 0xE1)),
    "icon_sina": (48, 48, "circle", (0xE6, 0x16, 0x2D)),
    "icon_souhu": (48, 48, "circle", (0xF5, 0xA6, 0x23)),
    "icon_tt": (48, 48, "circle", (0xD4, 0x3C, 0x33)),
    "icon_tmall": (48, 48, "circle", (0x8E, 0x24, 0xAA)),
    "icon_xiecheng": (48, 48, "circle", (0x00, 0x86, 0xF6)),
    "icon_jd": (48, 48, "circle", (0xB7, 0x1C, 0x1C)),
    "icon_58": (48, 48, "circle", (0xFF, 0x55, 0x2E)),
    "icon_iqy": (48, 48, "circle", (0x00, 0xC8, 0x53)),
    "icon_bilibili": (48, 48, "circle", (0xFB, 0x72, 0x99)),
    "icon_pdd": (48, 48, "circle", (0x6D, 0x4C, 0x41)),
    "icon_itb": (48, 48, "circle", (0x00, 0x96, 0x88)),
    # category icons
    "icon_hotnet": (48, 48, "rect", (0xFF, 0x57, 0x22)),
    "icon_news": (48, 48, "rect", (0x3F, 0x51, 0xB5)),
    "icon_video": (48, 48, "rect", (0x9C, 0x27, 0xB0)),
    "icon_sport": (48, 48, "rect", (0x4C, 0xAF, 0x50)),
    "icon_leisure": (48, 48, "rect", (0x00, 0xBC, 0xD4)),
    # scanner images
    "scanning_phone": (120, 200, "rect", (0x45, 0x5A, 0x64)),
    "scanning_bar": (120, 20, "rect", (0x76, 0xFF, 0x03)),
    "scanner_bg4": (160, 200, "rect", (0x1A, 0x23, 0x7E)),
    # tab icons: "on" in a strong colour, "off" in grey
    "tab_menu_main_on": (48, 48, "circle", (0x1E, 0x88, 0xE5)),
    "tab_menu_main_off": (48, 48, "circle", (0x9E, 0x9E, 0x9E)),
    "tab_menu_kandian_on": (48, 48, "rect", (0xE5, 0x39, 0x35)),
    "tab_menu_kandian_off": (48, 48, "rect", (0x8A, 0x8A, 0x8A)),
    "tab_menu_mine_on": (48, 48, "circle", (0x43, 0xA0, 0x47)),
    "tab_menu_mine_off": (48, 48, "circle", (0xB0, 0xB0, 0xB0)),
}


def chunk(kind, data):
    body = kind + data
    return (struct.pack(">I", len(data)) + body
            + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF))


def make_png(width, height, shape, rgb):
    r, g, b = rgb
    filled = bytes((r, g, b, 255))
    clear = bytes((0, 0, 0, 0))
    cx = (width - 1) / 2.0
    cy = (height - 1) / 2.0
    radius = min(width, height) / 2.0
    rows = []
    for y in range(height):
        row = bytearray(b"\x00")  # filter type: none
        for x in range(width):
            if shape == "circle":
                inside = (x - cx) ** 2 + (y - cy) ** 2 <= radius ** 2
            else:
                inside = True
            row += filled if inside else clear
        rows.append(bytes(row))
    raw = b"".join(rows)
    ihdr = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)  # RGBA
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", ihdr)
            + chunk(b"IDAT", zlib.compress(raw, 9))
            + chunk(b"IEND", b""))


def main():
    os.makedirs(OUT_DIR, exist_ok=True)
    for name, (w, h, shape, rgb) in IMAGES.items():
        path = os.path.join(OUT_DIR, name + ".png")
        with open(path, "wb") as f:
            f.write(make_png(w, h, shape, rgb))
        print("wrote", os.path.relpath(path, ROOT))


if __name__ == "__main__":
    main()
